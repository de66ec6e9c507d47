package unnamed;

import android.animation.Animator;

/**
 * Listener on the fade-in animation: marks the controller as fading in and starts the hold
 * animation once the fade-in ends.
 */
final class LoopAnimatorListener extends CancellableAnimatorListener {
  final FadeAnimationController controller;
  final Animator animator;

  public LoopAnimatorListener(FadeAnimationController controller, Animator animator) {
    this.controller = controller;
    this.animator = animator;
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    super.onAnimationStart(animator);
    controller.state = 0;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    // A cancelled fade-in must not start the hold animation.
    if (cancelled) {
      return;
    }
    // Starts the field animator, which is the hold animation, not the one that just ended.
    this.animator.start();
  }
}
