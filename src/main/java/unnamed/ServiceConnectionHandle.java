package unnamed;

import android.os.IBinder;

/**
 * Handle to the SysUi notification service connection.
 */
public interface ServiceConnectionHandle {

    /**
     * SysUiServiceConnection returns its NotificationDispatcher here.
     */
    IBinder getBinder();

    void markDisconnected();
}
