/*
 * Answers SDK client calls by forwarding each one to objects held by the owning VrCoreSdkService.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Bundle;

import com.google.vr.vrcore.common.VrCoreSdkService;
import com.google.vr.vrcore.daydream.DaydreamManagerImpl;

/** The binder interface for {@link VrCoreSdkService}. */
public final class SdkServiceBinder extends VrCoreSdkServiceStub {

    /** The service corresponding to this binder. */
    private VrCoreSdkService service;

    @Override
    public final boolean initialize(int feature) {
        // Reports success for any feature value without checking it.
        return true;
    }

    @Override
    public final IDaydreamManager getControllerInterface() {
        DaydreamManagerImpl manager = (DaydreamManagerImpl) this.service.application.daydreamManager;
        // Returns null while the application has no Daydream manager.
        return manager != null ? manager.headTrackingCallback : null;
    }

    @Override
    public final LoggingService getLoggingService() {
        return this.service.sdkHelper.stub;
    }

    @Override
    public final boolean registerClient(ComponentName activity, Bundle options) {
        // getCallingUid gives the binder caller's uid, which is meaningful only while this
        // incoming call is being handled.
        return this.service.application.componentTracker.setOptions(getCallingUid(),
                activity, options);
    }

    public SdkServiceBinder(VrCoreSdkService service) {
        this.service = service;
    }
}
