/*
 * Listener on the overlay's hold animator. On start it sets HOLD. On an end not flagged cancelled,
 * it either replays the hold for a sticky element or resets the hold counter and starts the exit.
 */
package unnamed;

import android.animation.Animator;

final class HoldAnimationListener extends CancellableAnimatorListener {
    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (!this.cancelled) {
            // Sticky elements are held again before they exit.
            if (this.owner.isElementSticky(this.owner.animatingElement) && ++this.owner.stickyHoldCount < 2) {
                this.owner.presentAnim.start();
            } else {
                this.owner.stickyHoldCount = 0;
                this.owner.exitAnim.start();
            }
        }

    }

    @Override
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        this.owner.animationState = AnimationState.HOLD;
    }

    private OverlayView owner;

    HoldAnimationListener(OverlayView owner) {
        this.owner = owner;
    }
}
