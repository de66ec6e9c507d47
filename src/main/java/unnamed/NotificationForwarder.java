/*
 * Relays notification listener events to a separately bound consumer. onStart enables forwarding
 * and binds; ForwarderConnection then attaches the relay and sends the current snapshot, and
 * posted, removed and ranking events go to the relay as they arrive. onStop disables forwarding,
 * detaches, unbinds and stops the handler thread.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.HandlerThread;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

public final class NotificationForwarder implements NotificationListener2 {
    private final ForwarderConnection connection = new ForwarderConnection(this);
    /**
     * Gates rebinding after a disconnect and cancel requests from the consumer; it is cleared
     * first in onStop so that neither happens after stopping.
     */
    public boolean enabled = false;
    public HandlerThread handlerThread;
    public final NotificationListenerService listenerService;
    public final NotificationDispatcher relay = new NotificationDispatcher(true);
    /**
     * Handed to the consumer with the snapshot so it can cancel notifications through this
     * listener.
     */
    public final NotificationService serviceStub = new NotificationServiceStub(this);
    private final Intent serviceIntent;

    public NotificationForwarder(NotificationListenerService service, Intent intent) {
        this.listenerService = service;
        this.serviceIntent = intent;
    }

    /**
     * The handler thread is created lazily and kept across reconnects; flag 1 is
     * Context.BIND_AUTO_CREATE.
     */
    public final void connect() {
        if (this.handlerThread == null) {
            this.handlerThread = new HandlerThread("NotificationForwarder");
            this.handlerThread.start();
        }
        this.listenerService.bindService(this.serviceIntent, this.connection, 1);
    }

    @Override // unnamed.NotificationListener2
    public final void onStart() {
        this.enabled = true;
        connect();
    }

    @Override // unnamed.NotificationListener2
    public final void onStop() {
        this.enabled = false;
        this.relay.detach();
        this.listenerService.unbindService(this.connection);
        // The null check lets onStop run before any connect, and a later connect starts a fresh
        // thread.
        if (this.handlerThread != null) {
            this.handlerThread.quit();
            this.handlerThread = null;
        }
    }

    @Override // unnamed.NotificationListener2
    public final void onConfigurationChanged(Configuration config) {
    }

    @Override // unnamed.NotificationListener2
    public final void onNotificationPosted(StatusBarNotification sbn, NotificationListenerService.RankingMap ranking) {
        this.relay.onNotificationPosted(sbn, ranking);
    }

    @Override // unnamed.NotificationListener2
    public final void onRankingUpdated(NotificationListenerService.RankingMap ranking) {
        this.relay.onRankingUpdated(ranking);
    }

    @Override // unnamed.NotificationListener2
    public final void onNotificationRemoved(StatusBarNotification sbn, NotificationListenerService.RankingMap ranking) {
        this.relay.onNotificationRemoved(sbn, ranking);
    }
}
