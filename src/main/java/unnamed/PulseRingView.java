/*
 * A view that draws two pulsing rings through a PulseRingRenderer. It starts transparent and
 * exposes an alpha animator that callers start and cancel. The second constructor builds the
 * renderer from a mapper sized to the display's real metrics.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;
import com.google.vr.sdk.proto.Display$DisplayParams;

public final class PulseRingView extends View {
  private final PulseRingRenderer renderer;
  public final ObjectAnimator animator;

  public PulseRingView(Context context, PulseRingRenderer renderer) {
    super(context);
    this.renderer = renderer;
    setAlpha(0.0f);
    // The animator only changes alpha and is not started here.
    animator = PulseRingRenderer.createAnimator(this);
  }

  /**
   * Places the rings for the given viewer on this display. The display parameters declare no
   * fields, so the pixel density and size come from the display's real metrics.
   */
  public PulseRingView(Context context, Display$DisplayParams displayParams, CardboardDevice$DeviceParams deviceParams) {
    this(context, new PulseRingRenderer(context.getResources(), pixelMapperFor(context), deviceParams));
  }

  private static PixelMapper pixelMapperFor(Context context) {
    DisplayMetrics metrics = new DisplayMetrics();
    ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
    // xdpi and ydpi make one scale unit an inch, which matches the inch offsets used by
    // PixelMapper and PulseRingRenderer; the bounds cover the full real resolution.
    return new PixelMapper(new PointF(metrics.xdpi, metrics.ydpi), new Rect(0, 0, metrics.widthPixels, metrics.heightPixels));
  }

  @Override
  public final void draw(Canvas canvas) {
    // Only the rings are drawn: without super.draw, the background and default drawing are
    // skipped.
    renderer.drawRings(canvas);
  }
}
