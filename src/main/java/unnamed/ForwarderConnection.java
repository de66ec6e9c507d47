/*
 * Handles the binding to the remote notification consumer. On connect it snapshots the listener's
 * active notifications and ranking, wraps the binder as a NotificationCallback, attaches the relay
 * on the forwarder's handler thread, and sends the snapshot with a NotificationService handle for
 * cancels. On a disconnect while the forwarder is enabled, it detaches, unbinds and binds again.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

final class ForwarderConnection implements ServiceConnection {
    final NotificationForwarder forwarder;

    public ForwarderConnection(NotificationForwarder forwarder) {
        this.forwarder = forwarder;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder service) {
        StatusBarNotification[] activeNotifications;
        NotificationListenerService.RankingMap currentRanking;
        NotificationCallback callback;
        try {
            activeNotifications = this.forwarder.listenerService.getActiveNotifications();
            currentRanking = this.forwarder.listenerService.getCurrentRanking();
        } catch (SecurityException e) {
            String message = String.valueOf(e);
            // The builder is presized, since 66 is the length of the prefix text.
            Log.e("RemoteNotifHandler", new StringBuilder(message.length() + 66).append("Received security exception while accessing notification service: ").append(message).toString());
            return;
        }
        if (service == null) {
            callback = null;
        } else {
            // A same-process binder yields its local object; any other binder is called through a
            // proxy.
            IInterface iface = service.queryLocalInterface("com.google.vr.vrcore.notification.INotificationCallback");
            if (iface instanceof NotificationCallback) {
                callback = (NotificationCallback) iface;
            } else {
                callback = new NotificationCallbackProxy(service);
            }
        }
        NotificationDispatcher notificationDispatcher = this.forwarder.relay;
        // The relay is attached first, and the snapshot is then sent through it together with the
        // service stub the consumer uses for cancels.
        notificationDispatcher.attach(callback, this.forwarder.handlerThread.getLooper());
        NotificationDispatcher notificationDispatcher2 = this.forwarder.relay;
        notificationDispatcher2.onActiveNotificationsListed(activeNotifications, currentRanking, this.forwarder.serviceStub);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
        // A stopped forwarder has unbound on purpose and does not bind again.
        if (!this.forwarder.enabled) {
            return;
        }
        this.forwarder.relay.detach();
        this.forwarder.listenerService.unbindService(this);
        this.forwarder.connect();
    }
}
