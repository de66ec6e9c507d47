/*
 * Shows and hides a view by animating its scale and alpha together over 200 ms. It also keeps two
 * drawables inherited from ViewAnimator in step with the view's rotation. animateIn and animateOut
 * record animationState 2 and 1 and cancel any running view animation before starting, so a
 * reversal starts from the current values.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

@TargetApi(14)
public class RotatingScaleAnimator extends ViewAnimator {
  private float lastRotation;

  public RotatingScaleAnimator(AnimatorHost host,
      AnimatorCallback animatorCallback, AnimatorConfig config) {
    super(host, animatorCallback, config);
    lastRotation = view.getRotation();
  }

  @Override
  boolean shouldTrackRotation() {
    return true;
  }

  @Override
  final void updateRotation() {
    float currentRotation = view.getRotation();
    if (lastRotation == currentRotation)
      return;

    lastRotation = currentRotation;
    if (Build.VERSION.SDK_INT == 19) {
      // On API 19, rotations that are not a multiple of 90 degrees use a software layer.
      if (lastRotation % 90 != 0) {
        if (view.getLayerType() != View.LAYER_TYPE_SOFTWARE) {
          view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
      } else {
        if (view.getLayerType() != View.LAYER_TYPE_NONE) {
          view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
      }
    }

    if (rotationDrawable != null) {
      RotationDrawable drawable = rotationDrawable;
      // Both drawables get the negated view rotation, for example -30 for a view at 30, and are
      // invalidated only when that value changes.
      if (drawable.rotation != -lastRotation) {
        drawable.rotation = -lastRotation;
        drawable.invalidateSelf();
      }
    }

    if (counterRotationDrawable != null) {
      RotatableDrawable drawable = counterRotationDrawable;
      if (-lastRotation != drawable.rotation) {
        drawable.rotation = -lastRotation;
        drawable.invalidateSelf();
      }
    }
  }

  @Override
  final void animateOut(CompatUtils callback, boolean fromUser) {
    if (isAnimatingOut()) {
      return;
    }

    view.animate().cancel();
    if (canAnimate()) {
      animationState = 1;
      view.animate().
        scaleX(0.0f).
        scaleY(0.0f).
        alpha(0.0f).
        setDuration(200L).
        setInterpolator(interpolators.hideInterpolator).
        setListener(new FadeAnimatorListener(this, fromUser, callback));
    } else {
      // Without animation the view is hidden at once: GONE (8) when fromUser is true, otherwise
      // INVISIBLE (4).
      view.setViewVisibility(fromUser ? 8 : 4, fromUser);
    }
  }

  @Override
  final void animateIn(CompatUtils callback, boolean fromUser) {
    if (isAnimatingIn()) {
      return;
    }

    view.animate().cancel();
    if (canAnimate()) {
      animationState = 2;
      // A view that is not yet visible starts from zero scale and alpha, while a visible one
      // animates from its current values.
      if (view.getVisibility() != View.VISIBLE) {
        view.setAlpha(0.0f);
        view.setScaleY(0.0f);
        view.setScaleX(0.0f);
      }
      view.animate().
        scaleX(1.0f).
        scaleY(1.0f).
        alpha(1.0f).
        setDuration(200L).
        setInterpolator(interpolators.showInterpolator).
        setListener(new AnimationListener(this, fromUser, callback));
    } else {
      view.setViewVisibility(View.VISIBLE, fromUser);
      view.setAlpha(1.0f);
      view.setScaleY(1.0f);
      view.setScaleX(1.0f);
    }
  }

  /**
   * Returns false in edit mode, so layout previews take the immediate path.
   */
  private final boolean canAnimate() {
    return le.n(view) && !view.isInEditMode();
  }
}
