// Stand-in for the maker's support-library notification builder (NotificationCompat.Builder, kept
// here under its lost name), which may not be fetched. Builds through the platform's
// Notification.Builder; only the members the app's callers use.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects notification settings and actions; build makes a platform Notification.Builder, using
 * the channel when set, copies each setting, converts each action with the context's package name,
 * and adds big text and merged extras when present.
 */
public class NotificationBuilder {
    private final Context context;
    private CharSequence contentTitle;
    private CharSequence contentText;
    private int smallIcon;
    private int color;
    public PendingIntent contentIntent;
    public String channelId;
    public int priority = Notification.PRIORITY_DEFAULT;
    public int visibility = Notification.VISIBILITY_PRIVATE;
    public String category;
    public int defaults;
    public final List<NotificationAction> actions = new ArrayList<>();

    public NotificationBuilder(Context context) {
        this.context = context;
    }

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Uses the default sound, vibration and lights. */
    public void applyDefaults() {
        this.defaults = Notification.DEFAULT_ALL;
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        this.contentTitle = title;
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        this.contentText = text;
        return this;
    }

    public NotificationBuilder setSmallIcon(int icon) {
        this.smallIcon = icon;
        return this;
    }

    public NotificationBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public Notification build() {
        Notification.Builder builder = channelId != null
                ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
        builder.setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setVisibility(visibility)
                .setColor(color)
                .setCategory(category)
                .setDefaults(defaults);
        for (NotificationAction action : actions) {
            builder.addAction(action.toPlatformAction(context.getPackageName()));
        }
        // An icon of 0 stays unset, and the platform refuses to post a notification without a
        // valid small icon.
        if (smallIcon != 0) {
            builder.setSmallIcon(smallIcon);
        }
        if (style != null) {
            builder.setStyle(new Notification.BigTextStyle().bigText(style.bigText));
        }
        if (extras != null) {
            builder.addExtras(extras);
        }
        return builder.build();
    }

    public NotificationBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
        actions.add(new NotificationAction(icon, title, intent, null, null, true, 0, null, null, null));
        return this;
    }

    private android.os.Bundle extras;
    private ExpandedTextStyle style;

    public NotificationBuilder setStyle(ExpandedTextStyle style) {
        this.style = style;
        return this;
    }

    public NotificationBuilder addExtras(android.os.Bundle extras) {
        if (this.extras == null) {
            this.extras = new android.os.Bundle();
        }
        this.extras.putAll(extras);
        return this;
    }
}
