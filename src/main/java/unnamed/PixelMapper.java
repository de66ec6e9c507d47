/*
 * Turns inch lengths into pixels with a separate scale for each axis, and uses viewer parameters
 * to place each lens center on the screen. positionIcons uses those centers to set top-left
 * corners that center a bitmap under each lens.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;

import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;

public final class PixelMapper {
  private final Rect screenBounds;
  private final PointF scale;

  public PixelMapper(PointF scale, Rect screenBounds) {
    this.scale = scale;
    this.screenBounds = screenBounds;
  }

  final PointF[] computeLensCenters(CardboardDevice$DeviceParams deviceParams) {
    PointF leftCenter = new PointF();
    PointF rightCenter = new PointF();

    // 39.3701 inches per meter.
    float xOffset = 39.3701f;
    // 39.3701 inches make one meter, so these are pixels per meter, which turn the viewer's
    // distances into pixels.
    float trayToLensX = toPixelsX(xOffset);
    float trayToLensY = toPixelsY(xOffset);
    float midLensX = trayToLensX * deviceParams.getInterLensDistance();
    int height = screenBounds.height();
    float trayToLensDistance = deviceParams.getTrayToLensDistance();
    float yOffset = trayToLensDistance * trayToLensY;

    // Both centers lie yOffset pixels above the bottom edge of the bounds, at the same height.
    leftCenter.y = height - yOffset;
    rightCenter.y = height - yOffset;

    float midLensXOffset = midLensX / 2.0f;
    // For example, a width of 2560 at 400 dpi with 0.064 between the lenses gives a half spacing
    // near 504 px, so x is about 776 and 1784. width()/2 uses integer division.
    leftCenter.x = screenBounds.width() / 2 - midLensXOffset;
    rightCenter.x = (screenBounds.width() / 2) + midLensXOffset;

    return new PointF[]{leftCenter, rightCenter};
  }

  public final float toPixelsX(float value) {
    return value * scale.x;
  }

  public final float toPixelsY(float value) {
    return value * scale.y;
  }

  public final void positionIcons(PointF leftPosition, PointF rightPosition, CardboardDevice$DeviceParams deviceParams, Bitmap bitmap, float extraOffset) {
    PointF[] PointFs = computeLensCenters(deviceParams);
    PointF leftCenter = PointFs[0];
    PointF rightCenter = PointFs[1];

    // Moving back by half the bitmap's size centers the bitmap on each lens center; a 100 by 100
    // bitmap moves by 50 on each axis.
    float xOffset = -0.5f * bitmap.getWidth();
    float yOffset = -0.5f * bitmap.getHeight();

    leftPosition.set(leftCenter.x + xOffset, leftCenter.y + yOffset);
    rightPosition.set(rightCenter.x + xOffset, rightCenter.y + yOffset);

    // 0.08 inch moves the two copies toward each other; at 400 dpi that is 32 px. extraOffset, in
    // inches, moves both down.
    leftPosition.x += toPixelsX(0.08f);
    leftPosition.y += toPixelsY(extraOffset);

    rightPosition.x -= toPixelsX(0.08f);
    rightPosition.y += toPixelsY(extraOffset);
  }
}
