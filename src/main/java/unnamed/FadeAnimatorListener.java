/*
 * Drives the owner's visibilityTarget through a fade. At start it calls setVisibility(0, visible).
 * At end it resets owner.animationState to 0 and, unless cancelled, applies 8 when visible is true
 * or 4 otherwise.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class FadeAnimatorListener extends AnimatorListenerAdapter {
  private RotatingScaleAnimator owner;
  private CompatUtils callback;
  private boolean visible;
  private boolean cancelled;

  FadeAnimatorListener(RotatingScaleAnimator owner, boolean visible,
      CompatUtils callback) {
    this.owner = owner;
    this.visible = visible;
    this.callback = callback;
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    this.owner.visibilityTarget.setVisibility(0, this.visible);
    // Cleared here so that a cancel from an earlier run cannot suppress this run's end step.
    this.cancelled = false;
  }

  @Override
  public final void onAnimationCancel(Animator animator) {
    this.cancelled = true;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    this.owner.animationState = 0;
    if (!this.cancelled) {
      this.owner.visibilityTarget.setVisibility(this.visible ? 8 : 4, this.visible);
    }
  }
}
