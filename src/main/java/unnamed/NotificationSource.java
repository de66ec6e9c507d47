package unnamed;

import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.util.ArrayMap;
import android.util.ArraySet;
import android.util.Log;

/**
 * The model for notification state within SysUi.
 *
 * <p>Notifications are stored in a map {@link #notificationsByKey} keyed by their notification key.
 */
public final class NotificationSource {
    public final ArrayMap notificationsByKey = new ArrayMap();
    public final ArraySet listeners = new ArraySet();
    public final NotificationDispatcher connector;
    public NotificationService service;
    public NotificationListenerService.RankingMap rankingMap;
    public boolean connected;

    public NotificationSource(FeatureFlags3 config, HeadsUpHelper stateMachine) {
        // The heads up helper is registered only when this flag is enabled.
        if (config.isSupportedByDeviceCached()) {
            this.listeners.add(stateMachine);
        }
        // Events are delivered on the main looper, the same thread as HeadsUpHelper's handler.
        this.connector =
                new NotificationDispatcher(/*dropErrors=*/ false);

        this.connector.attach(
                new NotificationSourceListener(this),
                Looper.getMainLooper());
    }

    /**
     * Registers a listener for this {@link NotificationSource}.
     *
     * <p>The listener will be notified immediately if the service is already connected.
     */
    public final void addListener(NotificationListener listener) {
        // ArraySet ignores a duplicate add, but onConnected still runs again for a listener that
        // was already present.
        listeners.add(listener);
        if (connected) {
            listener.onConnected();
        }
    }

    /**
     * Removes a listener previously added to this source.
     */
    public final void removeListener(NotificationListener listener) {
        listeners.remove(listener);
    }

    /** Cancel a notification by key. */
    public final void cancelNotification(String key) {
        NotificationService service = this.service;
        // service is set only once the active list arrives. Before that, cancels are logged and
        // dropped.
        if (service == null) {
            Log.w("NotificationSource", new StringBuilder(78)
                 .append("cancelNotification requested when notificationService is null, connected=")
                    .append(this.connected).toString());
            return;
        }
        try{
          service.cancelNotification(key);
        } catch (Throwable throwable){
          Log.e(
                "NotificationSource",
                "Exception thrown when dismissing notification",
                throwable);
        }
    }
}
