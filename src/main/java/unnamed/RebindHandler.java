/*
 * Asks the system to rebind the VR notification listener component, tolerating binder and
 * permission failures.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.vr.vrcore.notification.VrNotificationService;

public final class RebindHandler implements RebindListener {
    @Override // unnamed.RebindListener
    public final void requestRebind() {
        Log.i("VrNotificationService", "Requesting rebind");
        try {
            VrNotificationService.requestRebind(VrNotificationService.COMPONENT_NAME);
        } catch (RuntimeException e) {
            // Remote and security failures, whether direct or wrapped as the cause, are logged and
            // swallowed; any other runtime exception is rethrown to the caller.
            if (e.getCause() instanceof RemoteException) {
                Log.w("VrNotificationService", "Received a remote exception in requestRebind: ", e);
            } else if ((e instanceof SecurityException) || (e.getCause() instanceof SecurityException)) {
                Log.w("VrNotificationService", "Received a security exception in requestRebind: ", e);
            } else {
                throw e;
            }
        }
    }
}
