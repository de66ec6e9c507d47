/*
 * Fans each notification listener call out to a fixed group of listeners, in the order the list
 * had when the composite was built. Every method loops over the same array. An exception from one
 * listener therefore propagates out, and the later listeners are not called for that event.
 */
package unnamed;

import android.content.res.Configuration;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.List;

/**
 * Notification listener that forwards each call to several listeners in series.
 */
public final class CompositeListener implements NotificationListener2 {
    /**
     * The array is copied from the constructor's list, so adding to or removing from that list
     * afterwards does not change which listeners are called.
     */
    private final NotificationListener2[] listeners;

    public CompositeListener(List<NotificationListener2> listeners) {
        this.listeners = listeners.toArray(new NotificationListener2[listeners.size()]);
    }

    @Override
    public final void onConfigurationChanged(Configuration config) {
        for (NotificationListener2 listener : listeners) {
            listener.onConfigurationChanged(config);
        }
    }

    @Override
    public final void onStart() {
        for (NotificationListener2 listener : listeners) {
            listener.onStart();
        }
    }
    @Override
    public final void onStop() {
        for (NotificationListener2 listener : listeners) {
            listener.onStop();
        }
    }

    /**
     * Each listener receives the same notification and ranking map objects, one after another.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification statusBarNotification, NotificationListenerService.RankingMap rankingMap) {
        for (NotificationListener2 listener : listeners) {
            listener.onNotificationPosted(statusBarNotification, rankingMap);
        }
    }

    @Override
    public void onRankingUpdated(NotificationListenerService.RankingMap rankingMap) {
        for (NotificationListener2 listener : listeners) {
            listener.onRankingUpdated(rankingMap);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification statusBarNotification, NotificationListenerService.RankingMap rankingMap) {
        for (NotificationListener2 listener : listeners) {
            listener.onNotificationRemoved(statusBarNotification, rankingMap);
        }
    }
}
