/*
 * Posts notifications on fixed channels. Each notify method sets the builder's channel id and
 * priority in place before building, and the recorder variant always uses id 7, so it replaces any
 * earlier recorder notification.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;

public final class NotificationHelper {
  public final NotificationManager notificationManager;
  public final Resources resources;

  public NotificationHelper(Context context) {
    this.notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    this.resources = context.getResources();
  }

  public final void notifyDefault(int id, NotificationBuilder builder) {
    builder.channelId = "vr_default";
    builder.priority = 0;
    notificationManager.notify(id, builder.build());
  }

  public final void notifyCritical(int id, NotificationBuilder builder) {
    builder.channelId = "vr_critical";
    builder.priority = 1;
    notificationManager.notify(id, builder.build());
  }

  public final void notifyRecorder(NotificationBuilder builder) {
    builder.channelId = "recorder_2d";
    builder.priority = 0;
    notificationManager.notify(7, builder.build());
  }

  public final void cancelNotification(int id) {
    notificationManager.cancel(id);
  }

  /**
   * Sets only the channel id and leaves the priority as it is, unlike notifyCritical; the builder
   * still has to be posted separately.
   */
  public static final void markCritical(NotificationBuilder builder) {
    builder.channelId = "vr_critical";
  }
}
