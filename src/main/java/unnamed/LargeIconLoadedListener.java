/*
 * Handles a notification's large icon once Android finishes loading it in the background. It draws
 * the icon into a 64x64 bitmap that the primary and secondary icon entities share, then lets
 * NotificationTrayUi activate the holder when both icons are ready.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

final class LargeIconLoadedListener implements Icon.OnDrawableLoadedListener {
  private final NotificationTrayUi tray;
  private final NotificationIconHolder holder;
  private final NotificationBase notification;

  public LargeIconLoadedListener(NotificationTrayUi tray, NotificationIconHolder holder,
      NotificationBase notification) {
    this.tray = tray;
    this.holder = holder;
    this.notification = notification;
  }

  @Override
  public final void onDrawableLoaded(Drawable drawable) {
    NotificationTrayUi notificationTrayUi = tray;
    NotificationIconHolder notificationIconHolder = holder;
    NotificationBase notificationBase = notification;
    if (drawable != null) {
      // A notification removed from the tray while its icon was loading is ignored, and its
      // entities are left as they are.
      if (notificationTrayUi.notificationMap.containsKey(notificationBase.getKey())) {
        drawable.setLevel(notificationBase.getIconLevel());
        // setLevel picks the frame for level-based drawables, and the drawable is drawn at its
        // intrinsic bounds through the matrix VrScreen.fitMatrix returns for a 64x64 target.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Bitmap createBitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.setMatrix(VrScreen.fitMatrix(drawable, 64, 64));
        drawable.draw(canvas);
        if (notificationIconHolder.primaryIconEntity != null) {
          notificationIconHolder.primaryIconEntity.setBitmap(createBitmap);
        }
        if (notificationIconHolder.secondaryIconEntity != null) {
          notificationIconHolder.secondaryIconEntity.setBitmap(createBitmap);
        }
        notificationIconHolder.largeIconLoaded = true;
        NotificationTrayUi.activateIfReady(notificationIconHolder);
        return;
      } else {
        return;
      }
    }

    // A null drawable means there is no large icon: both entities are destroyed and set to null,
    // and largeIconLoaded stays false.
    if (notificationIconHolder.primaryIconEntity != null) {
      notificationIconHolder.primaryIconEntity.destroy();
      notificationIconHolder.primaryIconEntity = null;
    }

    if (notificationIconHolder.secondaryIconEntity != null) {
      notificationIconHolder.secondaryIconEntity.destroy();
      notificationIconHolder.secondaryIconEntity = null;
    }
  }
}
