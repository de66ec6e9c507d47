/*
 * Listener on the overlay's enter animator. On start it sets the overlay to ENTER. On an end not
 * flagged cancelled, it starts the hold animation, so the hold follows the enter.
 */
package unnamed;

import android.animation.Animator;

final class EnterAnimationListener extends CancellableAnimatorListener {
    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (!this.cancelled) {
            this.owner.presentAnim.start();
        }

    }

    @Override
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        this.owner.animationState = AnimationState.ENTER;
    }

    private OverlayView owner;

    EnterAnimationListener(OverlayView owner) {
        this.owner = owner;
    }
}
