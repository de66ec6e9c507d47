/*
 * Receiving side of NotificationService that turns transactions 2 and 3 into cancel calls on the
 * forwarder's listener service. Cancels are ignored while the forwarder is disabled, so a consumer
 * that still holds this handle after a stop changes nothing.
 */
package unnamed;

import android.os.Parcel;

public final class NotificationServiceStub extends BinderStub implements NotificationService {
    /**
     * Set by the one-argument constructor.
     */
    NotificationForwarder forwarder;

    public NotificationServiceStub() {
        super("com.google.vr.vrcore.notification.INotificationService");
    }

    @Override // unnamed.BinderStub
    protected final boolean dispatchTransaction(int transactionId, Parcel data, Parcel reply, int flags) {
        switch (transactionId) {
            case 2:
                // Each read mirrors the proxy's write: one string for code 2 and a string array
                // for code 3.
                String key = data.readString();
                cancelNotification(key);
                return true;
            case 3:
                String[] keys = data.createStringArray();
                cancelNotifications(keys);
                return true;
            default:
                // Unknown codes are reported as unhandled.
                return false;
        }
    }

    @Override // unnamed.NotificationService
    public final void cancelNotification(String key) {
        NotificationForwarder notificationForwarder = this.forwarder;
        if (notificationForwarder.enabled) {
            notificationForwarder.listenerService.cancelNotification(key);
        }
    }

    @Override // unnamed.NotificationService
    public final void cancelNotifications(String[] keys) {
        NotificationForwarder notificationForwarder = this.forwarder;
        if (notificationForwarder.enabled) {
            notificationForwarder.listenerService.cancelNotifications(keys);
        }
    }

    public NotificationServiceStub(NotificationForwarder forwarder) {
        super("com.google.vr.vrcore.notification.INotificationService");
        this.forwarder = forwarder;
    }
}
