package unnamed;

import android.animation.Animator;

/**
 * AnimatorListener that distinguishes between manual cancellation and other lifecycle events.
 * <p>
 * Notably, this is useful for the {@link SequenceAnimatorListener}, which should not
 * transition to the next animation if the previous animation is cancelled.
 */
class CancellableAnimatorListener implements Animator.AnimatorListener {
  public boolean cancelled;

  public CancellableAnimatorListener() {
  }

  @Override
  public void onAnimationStart(Animator animation) {
    // Cleared on every start, so an earlier cancel does not suppress later end callbacks.
    cancelled = false;
  }

  @Override
  public final void onAnimationRepeat(Animator animation) {
  }

  @Override
  public final void onAnimationCancel(Animator animation) {
    // Animator calls onAnimationEnd after onAnimationCancel; this flag lets subclasses ignore that
    // end.
    cancelled = true;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
  }
}
