/*
 * The notification service is looked up once when the object is made and reused by every post.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Posts VrCore notifications from a NotificationConfig on the default or critical channel.
 */
public final class ServiceConfig {
    public final Context context;
    private final NotificationManager notificationManager;

    public ServiceConfig(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public final void post(int id, NotificationConfig config) {
        // A level of 3 or above chooses the critical channel; for example level 3 gives
        // vr_critical with high importance, and level 2 gives vr_default with default importance.
        String channelId = config.level >= 3 ? "vr_critical" : "vr_default";
        // The channel is created only when absent, so a later post never changes an existing
        // channel's importance; its visible name is its id.
        if (this.notificationManager.getNotificationChannel(channelId) == null) {
            this.notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelId,
                    config.level >= 3 ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT));
        }
        Notification notification = new Notification.Builder(this.context, channelId)
                .setSmallIcon(config.iconResId)
                .setContentTitle(config.title)
                .setContentText(config.text)
                .build();
        // Posting again with the same id replaces the earlier notification instead of adding
        // another.
        this.notificationManager.notify(id, notification);
    }
}
