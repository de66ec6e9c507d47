/*
 * A view that draws the render state's bitmap at both the left and right positions and fades
 * through a FadeAnimationController. It starts fully transparent. A run is a 50 ms fade-in, a 600
 * ms hold and a 50 ms fade-out, so it shows for about 700 ms, or longer when the hold repeats.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class NotificationView2 extends View {

  public final NotificationRenderState renderState;
  public final FadeAnimationController animationController;

  public NotificationView2(Context context, NotificationRenderState renderState) {
    super(context);
    setAlpha(0.0f);
    this.renderState = renderState;

    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f);
    fadeIn.setDuration(50);

    // Animating alpha from 1 to 1 keeps the view fully opaque for the hold, which the controller
    // can replay.
    ObjectAnimator hold = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 1.0f);
    hold.setDuration(600);

    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f);
    fadeOut.setDuration(50);

    animationController = new FadeAnimationController(this, fadeIn, hold, fadeOut);
  }

  @Override
  public final boolean hasOverlappingRendering() {
    // False lets alpha be applied straight to the two bitmap draws, with no offscreen layer.
    return false;
  }

  @Override
  public final void draw(Canvas canvas) {
    Bitmap bitmap = this.renderState.bitmap;
    // Nothing is drawn until the first bitmap has been created.
    if (bitmap == null) {
      return;
    }

    NotificationRenderState state = this.renderState;
    canvas.drawBitmap(bitmap, state.leftPosition.x, state.leftPosition.y, state.paint);
    canvas.drawBitmap(state.bitmap, this.renderState.rightPosition.x, this.renderState.rightPosition.y, this.renderState.paint);
  }
}
