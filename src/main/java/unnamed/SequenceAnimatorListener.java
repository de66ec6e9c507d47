package unnamed;

import android.animation.Animator;
import android.os.Handler;

/**
 * Triggered at the end of the hold animation, this runs the subsequent fade-out animation.
 * <p>
 * When the controller is repeating, the hold animation is replayed once more before the
 * fade-out starts.
 */
final class SequenceAnimatorListener extends CancellableAnimatorListener {
  final FadeAnimationController controller;
  final Animator animator;
  final Animator nextAnimator;

  public SequenceAnimatorListener(FadeAnimationController controller, Animator animator, Animator nextAnimator) {
    this.controller = controller;
    this.animator = animator;
    this.nextAnimator = nextAnimator;
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    super.onAnimationStart(animator);
    controller.state = 1;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    FadeAnimationController controller;
    if (cancelled) {
      return;
    }
    controller = this.controller;
    // When repeating, the first end replays the hold and the second moves on, so the hold plays
    // twice.
    if (controller.repeating) {
      controller.repeatCount++;
      if (controller.repeatCount < 2) {
        Handler handler = controller.handler;
        Animator replayAnimator = this.animator;
        // Posted rather than started inline, so the restart happens after this end callback
        // returns.
        handler.post(replayAnimator::start);
        return;
      }
    }
    // Reset so that a later start counts from zero.
    controller.repeatCount = 0;
    nextAnimator.start();
  }
}
