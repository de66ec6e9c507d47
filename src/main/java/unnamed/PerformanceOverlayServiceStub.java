/*
 * Server side of the overlay service binder. dispatchTransaction maps transaction codes 1 and 2 to
 * the two interface methods. updateApplicationStats hands the bytes to the native HUD, and
 * postGvrUpdate first checks that the calling package is the active VR app. It then feeds both the
 * caller's report and the compositor's own latest analytics sample to the static overlay. These
 * methods share state through static fields of PerformanceOverlayService rather than through this
 * instance.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Binder;
import android.os.Parcel;
import android.util.Log;

import com.google.vr.vrcore.compositor.performance.NativePerfHudApiImpl;
import com.google.vr.vrcore.compositor.performance.PerformanceOverlayService;

public final class PerformanceOverlayServiceStub extends BinderStub implements IPerformanceOverlayService {
    /**
     * Set only by the second constructor; postGvrUpdate uses it to get a PackageManager for the
     * caller check.
     */
    PerformanceOverlayService service;

    public PerformanceOverlayServiceStub() {
        super("com.google.vr.compositor.performance.api.IPerformanceOverlayService");
    }

    public PerformanceOverlayServiceStub(PerformanceOverlayService service2) {
        super("com.google.vr.compositor.performance.api.IPerformanceOverlayService");
        this.service = service2;
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                updateApplicationStats(data.createByteArray());
                break;
            case 2:
                postGvrUpdate(data.createByteArray());
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }

    @Override
    public final void updateApplicationStats(byte[] data) {
        // Reaches the native HUD through the static overlay; a handle of 0 means no native object,
        // so the stats are dropped.
        NativePerfHudApiImpl perfHudApiInterface = (NativePerfHudApiImpl) PerformanceOverlayService.overlay.renderer.nativeApi;
        long handle = perfHudApiInterface.handle;
        if (handle != 0) {
            perfHudApiInterface.nativeUpdateApplicationStats(handle, data);
        }
    }

    @Override
    public final void postGvrUpdate(byte[] reportData) {
        PerformanceOverlayService service2 = this.service;
        ComponentName activeComponent = PerformanceOverlayService.overlayComponent;
        // Binder.getCallingUid is the remote caller's uid, mapped to a package name and compared
        // with the active component's package; a null component also rejects the call.
        if (activeComponent == null || !activeComponent.getPackageName().equals(service2.getPackageManager().getNameForUid(Binder.getCallingUid()))) {
            Log.w("PerformanceOverlayService", "postGvrUpdate was called from a package that isn't the active Vr app.");
            return;
        }
        // The caller's report is applied only when an overlay exists and the data is non-null.
        if (!(PerformanceOverlayService.overlay == null || reportData == null)) {
            PerformanceOverlayService.overlay.updateAnalytics(reportData);
        }
        SampleSource host = PerformanceOverlayService.overlayHost;
        if (host != null) {
            // Also forward the latest native analytics sample, if one is available.
            CompositorRenderer sampler = ((NativeSampleSource) host).sampler;
            byte[] overlayData;
            // Reading the handle and calling native code under the compositor lock keeps the
            // handle from changing between the zero check and its use.
            synchronized (sampler.compositor.lock) {
                long nativeHandle = sampler.nativeHandle;
                if (nativeHandle != 0) {
                    overlayData = sampler.compositor.nativeGetSerializedAnalyticsSample(nativeHandle);
                } else {
                    overlayData = null;
                }
            }
            // The compositor sample is applied after the app's report, so it is the later of the
            // two updates.
            if (overlayData != null) {
                PerformanceOverlayService.overlay.updateAnalytics(overlayData);
            }
        }
    }
}
