package unnamed;

import javax.inject.Provider;

import com.google.vr.vrcore.modules.sysui.base.SysUiRenderer;

public final class TimestampProvider implements Provider {
    private final Provider provider;

    public TimestampProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Long get() {
        // Reads the renderer's registry pointer on each call. Nothing is cached here.
        return VrCoreUtils2.getFrameTime((SysUiRenderer) this.provider.get());
    }
}
