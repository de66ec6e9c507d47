/*
 * Reads a posted notification's key, post time, icons, texts, color and icon level through the
 * StatusBarNotification that a subclass supplies. Every call therefore reflects that
 * notification's current Notification object.
 */
package unnamed;

import android.app.Notification;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.service.notification.StatusBarNotification;

/**
 * Accessors for the data of a posted notification.
 */
public abstract class NotificationBase {
    /**
     * Fallback for getColor: black at alpha 221 out of 255.
     */
    private static final int DEFAULT_COLOR = Color.argb(221, 0, 0, 0);

    /** Creates a record whose summary flag is false. */
    public static NotificationRecord newEmpty() {
        NotificationRecord result = new NotificationRecord(null);
        result.setSummary(/*summary=*/ false);
        return result;
    }

    public abstract StatusBarNotification getStatusBarNotification();

    public abstract NotificationGroup getNotificationGroup();

    public abstract String getPackageName();

    public final String getKey() {
        return getStatusBarNotification().getKey();
    }

    public final long getPostTime() {
        return getStatusBarNotification().getPostTime();
    }

    public final Notification getNotification() {
        return getStatusBarNotification().getNotification();
    }

    public final Icon getLargeIcon() {
        return getNotification().getLargeIcon();
    }

    public final Icon getSmallIcon() {
        return getNotification().getSmallIcon();
    }

    public final String getTitle() {
        return getExtraText(Notification.EXTRA_TITLE);
    }

    public final String getText() {
        return getExtraText(Notification.EXTRA_TEXT);
    }

    public final String getSubText() {
        return getExtraText(Notification.EXTRA_SUB_TEXT);
    }

    /**
     * Only 0 counts as unset. An app color of 0 returns DEFAULT_COLOR, while any other value, even
     * a fully transparent one such as alpha 0 with red set, is returned unchanged.
     */
    public final int getColor() {
        int color = getNotification().color;
        if (color == 0) {
            color = DEFAULT_COLOR;
        }
        return color;
    }

    /**
     * Returns null when the key is absent. Styled text is flattened to a plain String, so its
     * spans are lost.
     */
    public final String getExtraText(String key) {
        CharSequence text = getNotification().extras.getCharSequence(key);
        return text != null ? text.toString() : null;
    }

    public final int getIconLevel() {
        return getNotification().iconLevel;
    }

    public abstract boolean isGroupSummary();

    public boolean isOngoing() {
        throw null;
    }
}
