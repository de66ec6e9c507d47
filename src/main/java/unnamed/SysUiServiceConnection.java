/*
 * Gives the service binding access to the service's sysUiComponent: the binder handed out is that
 * component's dispatcher, and a disconnect clears its connected flag.
 */
package unnamed;

import android.os.IBinder;

import com.google.vr.vrcore.modules.sysui.notification.SysUiNotificationService;

public final class SysUiServiceConnection implements ServiceConnectionHandle {

    final SysUiNotificationService service;

    public SysUiServiceConnection(SysUiNotificationService service) {
        this.service = service;
    }

    @Override
    public IBinder getBinder() {
        NotificationDispatcher connector = this.service.sysUiComponent.connector;
        connector.asBinder();
        return connector;
    }

    @Override
    public void markDisconnected() {
        // Only the flag is cleared; the stored service and maps stay until the next listing
        // replaces them.
        this.service.sysUiComponent.connected = false;
    }
}
