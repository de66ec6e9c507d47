/*
 * Holds the drawing state for a notification icon: a paint, left and right icon positions, the
 * current bitmap, a pixel mapper and viewer parameters. loadIcon builds the bitmap with
 * NotificationBitmaps from the application context's resources and the original context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PointF;
import android.service.notification.StatusBarNotification;

import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;

public final class NotificationIconState {

  private final Context context;
  public final Paint paint = new Paint();
  public final PointF iconLeft = new PointF();
  public final PointF iconRight = new PointF();
  public Bitmap icon;

  public final PixelMapper layout;

  public final CardboardDevice$DeviceParams deviceParams;

  public NotificationIconState(Context context, PixelMapper layout, CardboardDevice$DeviceParams deviceParams) {
    this.context = context;
    this.layout = layout;
    this.deviceParams = deviceParams;
  }

  public final Bitmap loadIcon(StatusBarNotification sbn) {
    // Returns a new bitmap without storing it in icon or changing either position.
    return NotificationBitmaps.createNotificationBitmap(sbn.getNotification(), context.getApplicationContext().getResources(), context);
  }
}
