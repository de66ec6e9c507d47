/*
 * Callbacks that a NotificationSource sends to each registered listener for connection, ranking
 * changes, posts and removals. The ranking map passed along is the one the source has just stored.
 */
package unnamed;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

/** Interface for classes interested in listening to events from NotificationSource. */
public interface NotificationListener {

    public void onConnected();

    public void onRankingUpdate(NotificationListenerService.RankingMap rankingMap);

    public void onNotificationPosted(StatusBarNotification notification,
            NotificationListenerService.RankingMap rankingMap);

    public void onNotificationRemoved(StatusBarNotification notification,
            NotificationListenerService.RankingMap rankingMap);
}
