/*
 * Asks the notification service to rebind its component. Failures caused by a RemoteException or
 * SecurityException are logged and swallowed.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.vr.vrcore.notification.VrNotificationService;

/**
 * A class used to handle rebind requests.
 */
public class RebindRequester {
    public void requestRebind() {
        Log.i(VrNotificationService.TAG, "Requesting rebind");
        try {
            VrNotificationService.requestRebind(VrNotificationService.COMPONENT);
        } catch (RuntimeException e) {
            if (e.getCause() instanceof RemoteException) {
                Log.w(VrNotificationService.TAG, "Received a remote exception in requestRebind: ",
                        e);
            } else if (e.getCause() instanceof SecurityException) {
                Log.w(VrNotificationService.TAG, "Received a security exception in requestRebind: ",
                        e);
            } else {
                // Any other runtime failure, including one with no cause, is rethrown, so later
                // rebinders in the updateBindings loop are not requested.
                throw e;
            }
        }
    }
}
