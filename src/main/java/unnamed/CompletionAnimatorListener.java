/*
 * Listener on a FadeAnimationController's fade-out animator. Its start marks the controller as
 * fading out (state 2); an end that was not cancelled clears repeating and marks the controller
 * idle (state 3).
 */
package unnamed;

import android.animation.Animator;

final class CompletionAnimatorListener extends CancellableAnimatorListener {
  final FadeAnimationController controller;

  public CompletionAnimatorListener(FadeAnimationController controller) {
    this.controller = controller;
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    super.onAnimationStart(animator);
    controller.state = 2;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    if (cancelled) {
      return;
    }
    FadeAnimationController controller = this.controller;
    controller.repeating = false;
    controller.state = 3;
  }
}
