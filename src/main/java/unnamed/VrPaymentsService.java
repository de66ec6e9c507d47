package unnamed;

import android.os.IInterface;

/**
 * Extends IInterface so implementations can be handed across Binder.
 */
public interface VrPaymentsService extends IInterface {
    ActivityDelegate getActivityDelegate();
    void setSession(VrPaymentsCallback sessionCallback);
    void registerCallback(String key, IObjectWrapper callback);
    IObjectWrapper getCallback();
    void unregister(String key);
    NativeDispatcher getConfig();
    NativeEntity getService(String serviceName);
}
