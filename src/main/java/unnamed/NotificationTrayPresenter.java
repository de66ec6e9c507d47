/*
 * Mirrors the notifications that NotificationSource holds into the tray. The constructor registers
 * itself with the tray and with the source, so the source's callbacks drive everything after that.
 * A connect rebuilds the whole tray list in ranking order. A post sends one notification along
 * with the current order. A removal prunes the local group table before it tells the tray. The
 * groups map is state shared by two paths: toData creates groups and files each notification as
 * summary or child, and onNotificationRemoved removes entries and drops groups that have become
 * empty.
 */
package unnamed;

import android.app.Notification;
import android.content.pm.PackageManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.ArrayMap;

import java.util.ArrayList;

/**
 * Keeps the notification tray in step with the phone's notifications that NotificationSource
 * holds: makes each one's data and group, and dismisses what the tray dismisses.
 */
public final class NotificationTrayPresenter implements NotificationListener {
    public final NotificationSource source;
    public final NotificationTray tray;
    private final PackageManager packageManager;
    /**
     * Keyed by group key. An entry lives until its summary and all its children are removed, and
     * the whole map is emptied on each connect.
     */
    private final ArrayMap<String, NotificationGroup> groups = new ArrayMap<>();

    public NotificationTrayPresenter(NotificationSource source, NotificationTray tray, PackageManager packageManager) {
        this.source = source;
        this.tray = tray;
        this.packageManager = packageManager;
        tray.setListener(new NotificationTrayAdapter(this));
        source.addListener(this);
    }

    /** Dismissed in the tray: cancelled on the phone. */
    public final void handleNotification(NotificationBase notification) {
        source.cancelNotification(notification.getKey());
    }

    /** The cleared notifications were cancelled already; their removals come back from the source. */
    public final void onAllCleared() {
    }

    @Override
    public final void onConnected() {
        // Emptied before the rebuild so that groups whose notifications vanished while
        // disconnected do not linger; toData recreates the ones still present.
        groups.clear();
        ArrayList<NotificationBase> notifications = new ArrayList<>();
        for (String key : orderedKeys(source.rankingMap)) {
            StatusBarNotification notification = (StatusBarNotification) source.notificationsByKey.get(key);
            // A ranked key may have no entry in notificationsByKey; such keys are skipped rather
            // than passed to toData.
            if (notification != null) {
                notifications.add(toData(notification));
            }
        }
        tray.setNotifications(notifications);
    }

    @Override
    public final void onRankingUpdate(NotificationListenerService.RankingMap rankingMap) {
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification notification, NotificationListenerService.RankingMap rankingMap) {
        tray.postNotification(toData(notification), orderedKeys(rankingMap));
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification notification, NotificationListenerService.RankingMap rankingMap) {
        String key = notification.getKey();
        // Only a grouped notification can have an entry; a group that toData never created, or
        // that the last connect dropped, gives null and skips the pruning.
        NotificationGroup group = notification.isGroup() ? groups.get(notification.getGroupKey()) : null;
        if (group != null) {
            if (group.summary != null && key.equals(group.summary.getKey())) {
                group.summary = null;
            }
            group.children.remove(key);
            // Example: a group with summary S and child C. Removing S sets the summary to null,
            // removing C then empties children, and the group is dropped.
            if (group.summary == null && group.children.isEmpty()) {
                groups.remove(group.groupKey);
            }
        }
        // The tray re-posts a group only with a ranking to place it by.
        tray.updateNotification(key, rankingMap != null ? group : null, rankingMap);
    }

    private String[] orderedKeys(NotificationListenerService.RankingMap rankingMap) {
        // Without a ranking map, the order is whatever the key set's iteration gives.
        return rankingMap != null ? rankingMap.getOrderedKeys() : (String[]) source.notificationsByKey.keySet().toArray(new String[0]);
    }

    private NotificationBase toData(StatusBarNotification notification) {
        NotificationGroup group = null;
        if (notification.isGroup()) {
            group = groups.get(notification.getGroupKey());
            if (group == null) {
                group = new NotificationGroup(notification.getGroupKey());
                groups.put(group.groupKey, group);
            }
        }
        Notification content = notification.getNotification();
        // Actionable when there is a content intent or at least one action; an empty actions array
        // counts as none.
        boolean actionable = content.contentIntent != null || (content.actions != null && content.actions.length > 0);
        NotificationBase data = new GroupSummaryNotificationData(notification, appName(notification.getPackageName()), actionable, group);
        if (group != null) {
            // GroupSummaryNotificationData answers isOngoing with whether it is the group's summary.
            if (data.isOngoing()) {
                // A second summary replaces the first. Children are keyed by notification key, so
                // a repost replaces its own entry.
                group.summary = data;
            } else {
                group.children.put(notification.getKey(), data);
            }
        }
        return data;
    }

    private String appName(String packageName) {
        try {
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to the package name when the package is not found.
            return packageName;
        }
    }
}
