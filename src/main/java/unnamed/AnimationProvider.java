/*
 * Supplies the camera tracker field of a SysUiRenderer, taken from the wrapped provider, as a
 * PoseState. get() casts and delegates to the static method, which throws if that field is null.
 */
package unnamed;

import javax.inject.Provider;

import com.google.vr.vrcore.modules.sysui.base.SysUiRenderer;

public final class AnimationProvider implements Provider {
    private final Provider provider;

    public AnimationProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final PoseState get() {
        return provideAnimation((SysUiRenderer) this.provider.get());
    }

    public static PoseState provideAnimation(SysUiRenderer sysUiRenderer) {
        return ProvisionChecks.checkNotNullFromProvides(sysUiRenderer.cameraTracker, "Cannot return null from a non-@Nullable @Provides method");
    }
}
