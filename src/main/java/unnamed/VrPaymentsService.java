/*
 * Declares service calls that hand out an ActivityDelegate, configuration and named services,
 * register callbacks and copy assets.
 */
package unnamed;

import android.os.IInterface;

public interface VrPaymentsService extends IInterface {
    ActivityDelegate getActivityDelegate();
    void registerCallback(VrPaymentsCallback callback);
    void copyAssets(String assetName, IObjectWrapper params);
    IObjectWrapper getCallback();
    void unregister(String key);
    NativeDispatcher getConfig();
    NativeEntity2 getService(String serviceName);
}
