/*
 * Supplies the gvrApi field of the SysUiRenderer from the wrapped provider, reading it on each
 * get() and throwing if it is null.
 */
package unnamed;

import javax.inject.Provider;

import com.google.vr.ndk.base.GvrApi;
import com.google.vr.vrcore.modules.sysui.base.SysUiRenderer;

public final class GvrApiProvider implements Provider {
    private final Provider provider;

    public GvrApiProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final GvrApi get() {
        return ProvisionChecks.checkNotNullFromProvides(((SysUiRenderer) this.provider.get()).gvrApi, "Cannot return null from a non-@Nullable @Provides method");
    }
}
