/*
 * Builds the world-locked SysUiRenderer. It first makes a GvrLayout for the VR dashboard
 * component, then reads the cached safety-cylinder graphics flag from FeatureFlags3. With these it
 * creates the native renderer from the layout's native GVR context and wraps that renderer
 * together with the layout.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;

import com.google.vr.ndk.base.GvrLayout;
import com.google.vr.sdk.proto.Preferences$SafetyCylinderParams;
import com.google.vr.vrcore.base.Consts;
import com.google.vr.vrcore.modules.sysui.base.SysUiRenderer;
import com.google.vr.vrcore.modules.sysui.base.WorldLockedSysUiApp;

public final class SysUiRendererProvider implements Provider {
    private final Provider blRendererProvider;
    private final Provider contextProvider;

    public SysUiRendererProvider(Provider provider, Provider provider2) {
        this.contextProvider = provider;
        this.blRendererProvider = provider2;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        FeatureFlags3 featureFlags3 = (FeatureFlags3) this.blRendererProvider.get();
        // The layout is bound to a context for the VR dashboard activity component, and async
        // reprojection is turned on before the native context is read.
        VrComponentContext componentContext = new VrComponentContext(context, Consts.VR_DASHBOARD_ACTIVITY_COMPONENT_NAME);
        GvrLayout gvrLayout = new GvrLayout(componentContext);
        gvrLayout.setAsyncReprojectionEnabled(true);
        long nativeGvrContext = gvrLayout.getGvrApi().getNativeGvrContext();
        // Entry 10 of the shared flag cache may be read by other callers, hence the lock on that
        // entry while it is filled and read.
        CacheEntry cacheEntry = (CacheEntry) featureFlags3.cache.get(10);
        boolean safetyCylinderParamsIfModified;
        // Lazily computes and caches the flag value on first access
        synchronized (cacheEntry) {
            if (!cacheEntry.computed) {
                // Whether safety cylinder graphics are on; absent params count as off.
                Preferences$SafetyCylinderParams params = featureFlags3.resources.getSafetyCylinderParams();
                cacheEntry.value = params != null && params.getGraphicsEnabled();
                cacheEntry.computed = true;
            }
            // A computed entry always holds a Boolean here, since only this block writes it.
            safetyCylinderParamsIfModified = ((Boolean) cacheEntry.value).booleanValue();
        }
        // The native handle depends on the GVR context taken above, so the layout must exist
        // before this call.
        long nativeCreateWorldLockedRenderer = WorldLockedSysUiApp.nativeCreateWorldLockedRenderer(nativeGvrContext, safetyCylinderParamsIfModified);
        boolean z = DaydreamHelper.isBootVr;
        // isSupportedByDeviceCached is consulted even when isBootVr is already true.
        boolean supportedByDevice = featureFlags3.isSupportedByDeviceCached();
        // The last argument is false when booting into VR or when the device is supported, and
        // true otherwise.
        return ProvisionChecks.checkNotNullFromProvides(SysUiRenderer.create(nativeCreateWorldLockedRenderer, gvrLayout, "WorldLSysUiGLTh", !(z || supportedByDevice)), "Cannot return null from a non-@Nullable @Provides method");
    }
}
