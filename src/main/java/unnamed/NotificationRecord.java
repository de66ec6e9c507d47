package unnamed;

import android.service.notification.StatusBarNotification;

/**
 * Mutable holder for a notification, its key, its summary flag and its group.
 */
public final class NotificationRecord {
    public String key;
    public StatusBarNotification notification;
    /**
     * Boxed, so null means the flag was never set.
     */
    public Boolean summary;
    public NotificationGroup group;

    /**
     * The argument is ignored; this behaves like the no-arg constructor.
     */
    public NotificationRecord(byte[] unused) {}

    public final void setSummary(boolean summary) {
        this.summary = summary;
    }

    public NotificationRecord() {}
}
