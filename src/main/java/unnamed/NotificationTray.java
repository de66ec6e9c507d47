/*
 * Calls the presenter makes on the tray: the listener is set once at construction, the whole list
 * is replaced on connect, and single notifications are posted or updated.
 */
package unnamed;

import android.service.notification.NotificationListenerService;

import java.util.ArrayList;

/** The notification tray of the dashboard home, as NotificationTrayPresenter drives it. */
public interface NotificationTray {
    void requestRemoval(String[] keys);

    void hideTray();

    void postNotification(NotificationBase notification, String[] orderedKeys);

    void clearAll();

    /**
     * Both group and rankingMap are null when the presenter has no ranking; group is also null for
     * an ungrouped notification or one with no tracked group.
     */
    void updateNotification(String key, NotificationGroup group, NotificationListenerService.RankingMap rankingMap);

    void setNotifications(ArrayList notifications);

    void showTray();

    void setListener(NotificationTrayListener listener);

    void release();
}
