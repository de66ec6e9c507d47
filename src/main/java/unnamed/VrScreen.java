/*
 * Base for VR screens, with empty lifecycle hooks that subclasses such as ExitFlowScreen override.
 * It also holds static helpers that tint a drawable into a small bitmap and map orientation codes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class VrScreen {
  public void onBackPressed() {
  }

  public void onPause() {
  }

  public void setActive(boolean z) {
  }

  public void onResume() {
  }

  // Draws the drawable tinted with the given color into a 32x32 bitmap.
  public static Bitmap tintToBitmap(Drawable drawable, int color) {
    // The bounds are set to the intrinsic size because fitMatrix computes its scale and offsets
    // from that same size.
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    // SRC_IN keeps the drawable's alpha and replaces its colors with the given color.
    drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    Bitmap bitmap = Bitmap.createBitmap(32,
        32, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.setMatrix(fitMatrix(drawable, 32, 32));
    drawable.draw(canvas);
    return bitmap;
  }

  // Scales the drawable down to fit the given size, if needed, and centers it.
  public static Matrix fitMatrix(Drawable drawable, int width, int height) {
    int intrinsicWidth = drawable.getIntrinsicWidth();
    int intrinsicHeight = drawable.getIntrinsicHeight();
    float scale = 1.0f;
    // A drawable that already fits keeps scale 1 and is not enlarged. For example, 64x48 into
    // 32x32 gives scale min(0.5, 0.667) = 0.5, a 32x24 image, and offsets 0 and 4.
    if (intrinsicWidth > width || intrinsicHeight > height) {
      scale = Math.min(((float)
          width) / intrinsicWidth, ((float) height) / intrinsicHeight);
    }
    double leftoverWidth = width - intrinsicWidth * scale;
    Double.isNaN(leftoverWidth);
    long offsetX = Math.round(leftoverWidth * 0.5d);
    double leftoverHeight = height - intrinsicHeight * scale;
    Double.isNaN(leftoverHeight);
    long offsetY = Math.round(leftoverHeight * 0.5d);
    Matrix matrix = new Matrix();
    matrix.setScale(scale, scale);
    matrix.postTranslate((float) offsetX, (float) offsetY);
    return matrix;
  }

  public static int toNativeOrientation(int orientation) {
    // Codes 0 to 3 map to 1 to 4, and anything else maps to 0; for example, 2 gives 3 and -1 gives
    // 0.
    switch (orientation) {
      case 0:
        return 1;
      case 1:
        return 2;
      case 2:
        return 3;
      case 3:
        return 4;
      default:
        return 0;
    }
  }

  public static int toDisplayOrientation(int orientation) {
    // Same mapping as toNativeOrientation: 0 to 3 become 1 to 4, and every other value becomes 0.
    switch (orientation) {
      case 0:
        return 1;
      case 1:
        return 2;
      case 2:
        return 3;
      case 3:
        return 4;
      default:
        return 0;
    }
  }
}
