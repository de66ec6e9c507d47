/*
 * Keeps the NotificationSource's key map, ranking map, service and connected flag in step with
 * dispatcher callbacks, then passes each event on to every listener in the source's set. The
 * initial listing replaces the whole map and marks the source connected. Posts and removals each
 * update one entry, and ranking updates only replace the ranking map.
 */
package unnamed;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

/**
 * Receives notification events from the dispatcher, updates the {@link NotificationSource} state
 * and forwards the events to its listeners.
 */
final class NotificationSourceListener extends NotificationCallbackStub {
    final NotificationSource source;

    public NotificationSourceListener(NotificationSource source) {
        this.source = source;
    }

    @Override
    public final void onActiveNotificationsListed(StatusBarNotification[] notifications,
            NotificationListenerService.RankingMap rankingMap, NotificationService notificationService) {
        // The map is cleared before it is refilled, so notifications missing from the new list
        // disappear.
        this.source.notificationsByKey.clear();
        // A null list is logged and treated as empty, and the source is still marked connected.
        if (notifications == null) {
            Log.e("NotificationSource", "null notifications list");
            notifications = new StatusBarNotification[0];
        }
        StatusBarNotification[] notificationArray = notifications;
        int i = 0;

        for(int j = notificationArray.length; i < j; ++i) {
            StatusBarNotification statusBarNotification = notificationArray[i];
            // A null entry is skipped, so the rest of the list is still stored.
            if (statusBarNotification == null) {
                Log.e("NotificationSource", "null StatusBarNotification");
            } else {
                this.source.notificationsByKey.put(statusBarNotification.getKey(), statusBarNotification);
            }
        }

        // Source state is set before listeners are called, so their onConnected sees a connected
        // source with its service in place.
        this.source.rankingMap = rankingMap;
        this.source.service = notificationService;
        this.source.connected = true;
        int index = 0;

        for(int size = this.source.listeners.size(); index < size; ++index) {
            ((NotificationListener) this.source.listeners.valueAt(index)).onConnected();
        }

    }

    @Override
    public final void onNotificationPosted(StatusBarNotification notification,
            NotificationListenerService.RankingMap rankingMap) {
        if (notification != null) {
            // put replaces any entry with the same key, so an update to an already posted
            // notification overwrites it.
            this.source.notificationsByKey.put(notification.getKey(), notification);
            this.source.rankingMap = rankingMap;
            int index = 0;

            for(int size = this.source.listeners.size(); index < size; ++index) {
                ((NotificationListener) this.source.listeners.valueAt(index)).onNotificationPosted(notification, rankingMap);
            }

        } else {
            Log.e("NotificationSource", "null StatusBarNotification");
        }
    }

    @Override
    public final void onRankingUpdated(NotificationListenerService.RankingMap rankingMap) {
        this.source.rankingMap = rankingMap;
        int index = 0;

        for(int size = this.source.listeners.size(); index < size; ++index) {
            ((NotificationListener) this.source.listeners.valueAt(index)).onRankingUpdate(rankingMap);
        }

    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification notification,
            NotificationListenerService.RankingMap rankingMap) {
        if (notification != null) {
            // The entry is removed by key, and the listeners still receive the removed object
            // itself.
            this.source.notificationsByKey.remove(notification.getKey());
            this.source.rankingMap = rankingMap;
            int index = 0;

            for(int size = this.source.listeners.size(); index < size; ++index) {
                ((NotificationListener) this.source.listeners.valueAt(index)).onNotificationRemoved(notification, rankingMap);
            }

        } else {
            Log.e("NotificationSource", "null StatusBarNotification");
        }
    }
}
