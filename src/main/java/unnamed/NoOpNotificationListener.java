/*
 * A notification callback whose every handler has an empty body, so posted, removed, ranking and
 * listing events are received and discarded. ServiceBinderProvider returns a new instance of it as
 * its binder.
 */
package unnamed;

import android.service.notification.NotificationListenerService.RankingMap;
import android.service.notification.StatusBarNotification;

final class NoOpNotificationListener extends NotificationCallbackStub {
    @Override
    public final void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
    }

    @Override
    public final void onRankingUpdated(RankingMap rankingMap) {
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap) {
    }

    @Override
    public final void onActiveNotificationsListed(
            StatusBarNotification[] notifications, RankingMap rankingMap,
            NotificationService service) {
    }

    NoOpNotificationListener() {
    }
}
