/*
 * Draws a filled red circle near each lens center. The positions are computed once in the
 * constructor from the mapper and the viewer parameters, with offsets in inches. createAnimator
 * gives the view that hosts the rings an endless alpha pulse shaped by PulseInterpolator.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;

import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;

public final class PulseRingRenderer {
  private static final int RED = Color.argb(255, 255, 0, 0);
  private static final TimeInterpolator INTERPOLATOR = PulseInterpolator.INSTANCE;

  private final float radius;
  private final Paint paint;
  private final PixelMapper layout;

  private final PointF leftCenter = new PointF();
  private final PointF rightCenter = new PointF();

  public PulseRingRenderer(Resources resources, PixelMapper layout, CardboardDevice$DeviceParams deviceParams) {
    this.layout = layout;
    paint = new Paint();

    // Centers are fixed here, so a different display or viewer needs a new renderer.
    PointF[] centerPoints = this.layout.computeLensCenters(deviceParams);
    leftCenter.set(centerPoints[0]);
    rightCenter.set(centerPoints[1]);

    // Ring is left of the left lens center.
    leftCenter.x += this.layout.toPixelsX(-0.3128f);
    // Screen y grows downward, so both rings sit 0.515 inch below their lens centers.
    leftCenter.y += this.layout.toPixelsY(0.515f);

    // Ring is further left of the right lens center.
    rightCenter.x += this.layout.toPixelsX(-0.36720002f);
    rightCenter.y += this.layout.toPixelsY(0.515f);

    // The radius is a whole number of pixels taken from the indicator_radius dimension.
    radius = resources.getDimensionPixelSize(R.dimen.indicator_radius);
    paint.setColor(RED);
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    paint.setStrokeWidth(resources.getDimensionPixelSize(R.dimen.indicator_stroke_width));
  }

  public static ObjectAnimator createAnimator(View view) {
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
    // With the interpolator, each 2.5 s cycle keeps the view invisible outside roughly 0.14 s to
    // 1.1 s and fully opaque at 0.625 s.
    animator.setDuration(2500);
    animator.setInterpolator(INTERPOLATOR);
    // A repeat count of -1 is ValueAnimator.INFINITE, so the pulse runs until cancelled.
    animator.setRepeatCount(-1);
    return animator;
  }

  public final void drawRings(Canvas canvas) {
    // Both rings share one radius and one paint.
    canvas.drawCircle(leftCenter.x, leftCenter.y, radius, paint);
    canvas.drawCircle(rightCenter.x, rightCenter.y, radius, paint);
  }
}
