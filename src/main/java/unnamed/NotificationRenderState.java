/*
 * Keeps the volume indicator bitmap, its two draw positions and the paint, mapper and viewer
 * parameters used to place it. createBitmap renders from the controller's current volume, maximum
 * and mute state.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PointF;

import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;

public final class NotificationRenderState {
  public final Paint paint = new Paint();
  private final TimerIconRenderer bitmapFactory;
  public final PointF leftPosition = new PointF();
  public final PointF rightPosition = new PointF();
  public Bitmap bitmap;
  public final PixelMapper layout;
  public final CardboardDevice$DeviceParams deviceParams;
  public final AudioVolumeController displayInfo;
  public int lastWidth;
  public boolean lastPortrait;

  public NotificationRenderState(PixelMapper layout, CardboardDevice$DeviceParams deviceParams, AudioVolumeController displayInfo, TimerIconRenderer bitmapFactory) {
    this.displayInfo = displayInfo;
    this.bitmapFactory = bitmapFactory;
    this.layout = layout;
    this.deviceParams = deviceParams;
  }

  public final Bitmap createBitmap() {
    // lastWidth stores the volume and lastPortrait the mute flag. SystemOverlayController compares
    // them with live values and renders again only when one has changed.
    this.lastWidth = this.displayInfo.getVolume();
    this.lastPortrait = this.displayInfo.isMuted();
    return bitmapFactory.render(displayInfo.getVolume(), displayInfo.getMaxVolume(), displayInfo.isMuted());
  }
}
