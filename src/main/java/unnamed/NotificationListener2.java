/*
 * Callbacks a notification listener component receives: start and stop, configuration changes, and
 * posted, removed and ranking-changed notifications with the current ranking map.
 */
package unnamed;

import android.content.res.Configuration;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

public interface NotificationListener2 {
    void onConfigurationChanged(Configuration configuration);

    void onNotificationPosted(StatusBarNotification statusBarNotification, NotificationListenerService.RankingMap rankingMap);

    void onNotificationRemoved(StatusBarNotification statusBarNotification, NotificationListenerService.RankingMap rankingMap);

    void onRankingUpdated(NotificationListenerService.RankingMap rankingMap);

    void onStart();

    void onStop();
}
