/*
 * Handles a notification's small icon after it loads in the background. It tints the icon into
 * both the large and small icon entities, then lets NotificationTrayUi activate the holder when
 * both icons are ready.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

final class SmallIconLoadedListener implements Icon.OnDrawableLoadedListener {
  private final NotificationTrayUi tray;
  private final NotificationBase notification;
  private final NotificationIconHolder holder;

  public SmallIconLoadedListener(NotificationTrayUi tray, NotificationBase notification,
      NotificationIconHolder holder) {
    this.tray = tray;
    this.notification = notification;
    this.holder = holder;
  }

  @Override
  public final void onDrawableLoaded(Drawable drawable) {
    NotificationTrayUi notificationTrayUi = tray;
    NotificationBase notificationBase = notification;
    NotificationIconHolder notificationIconHolder = holder;
    // A null drawable or a notification already gone from the tray leaves everything unchanged,
    // and smallIconLoaded stays false.
    if (drawable != null && notificationTrayUi.notificationMap.containsKey(notificationBase.getKey())) {
      drawable.setLevel(notificationBase.getIconLevel());
      Bitmap tintToBitmap = VrScreen.tintToBitmap(drawable, notificationBase.getColor());
      notificationIconHolder.largeIconEntity.setBitmap(tintToBitmap);
      // Group summaries show the notification's color on both entities; other notifications get
      // the tray's textColor on the small one. Both entities must already exist.
      if (notificationBase.isGroupSummary()) {
        notificationIconHolder.smallIconEntity.setBitmap(tintToBitmap);
      } else {
        notificationIconHolder.smallIconEntity.setBitmap(VrScreen.tintToBitmap(drawable, notificationTrayUi.textColor));
      }
      notificationIconHolder.smallIconLoaded = true;
      NotificationTrayUi.activateIfReady(notificationIconHolder);
    }
  }
}
