/*
 * A notification record whose isOngoing answer is computed lazily from the wrapped status-bar
 * notification, then cached for later calls.
 */
package unnamed;

import android.service.notification.StatusBarNotification;

public final class GroupSummaryNotificationData extends NotificationData {
    private transient volatile boolean groupSummary;
    private transient volatile boolean groupSummaryChecked;

    @Override
    public final boolean isOngoing() {
        // Double-checked locking: both fields are volatile and groupSummary is written before the
        // checked flag, so a thread that sees the flag set also sees the result.
        if (!this.groupSummaryChecked) {
            synchronized (this) {
                if (!this.groupSummaryChecked) {
                    StatusBarNotification notification = this.statusBarNotification;
                    // True only for a grouped notification whose flags include 512, the value of
                    // Notification.FLAG_GROUP_SUMMARY.
                    this.groupSummary = notification.isGroup()
                            && (notification.getNotification().flags & 512) != 0;
                    this.groupSummaryChecked = true;
                }
            }
        }

        return this.groupSummary;
    }

    public GroupSummaryNotificationData(StatusBarNotification statusBarNotification, String appName,
            boolean actionable, NotificationGroup group) {
        super(statusBarNotification, appName, actionable, group);
    }
}
