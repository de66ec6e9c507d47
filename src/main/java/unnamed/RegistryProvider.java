package unnamed;

import javax.inject.Provider;

import com.google.vr.vrcore.modules.sysui.base.SysUiRenderer;

public final class RegistryProvider implements Provider {
    private final Provider provider;

    public RegistryProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final EventFactory get() {
        return provideRegistry((SysUiRenderer) this.provider.get());
    }

    /**
     * Returns the renderer's registry as the EventFactory. The renderer must have set that
     * field, or this throws.
     */
    public static EventFactory provideRegistry(SysUiRenderer sysUiRenderer) {
        return ProvisionChecks.checkNotNullFromProvides(sysUiRenderer.registry, "Cannot return null from a non-@Nullable @Provides method");
    }
}
