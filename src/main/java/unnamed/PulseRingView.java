package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public final class PulseRingView extends View {
  private final PulseRingRenderer renderer;
  public final ObjectAnimator animator;

  public PulseRingView(Context context, PulseRingRenderer renderer) {
    super(context);
    this.renderer = renderer;
    // Starts invisible; only the animator from createAnimator raises alpha.
    setAlpha(0.0f);
    animator = PulseRingRenderer.createAnimator(this);
  }

  /**
   * Skips View's default drawing, so no background is painted.
   */
  @Override
  public final void draw(Canvas canvas) {
    renderer.drawRings(canvas);
  }
}
