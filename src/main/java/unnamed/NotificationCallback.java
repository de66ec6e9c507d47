/*
 * Binder interface through which the forwarder pushes notification events to the remote consumer;
 * the initial listing also hands over a NotificationService so the consumer can cancel
 * notifications.
 */
package unnamed;

import android.os.IInterface;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

public interface NotificationCallback extends IInterface {
    void onRankingUpdated(NotificationListenerService.RankingMap rankingMap);

    void onNotificationPosted(StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap);

    void onActiveNotificationsListed(StatusBarNotification[] notifications, NotificationListenerService.RankingMap rankingMap, NotificationService notificationService);

    void onNotificationRemoved(StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap);
}
