/*
 * Listener on the overlay's exit animator. On start it sets the overlay to EXIT. On an end not
 * flagged cancelled, it sets HIDDEN, drops the animating element and hides the view only if
 * nothing else is pending.
 */
package unnamed;

import android.animation.Animator;

final class ExitAnimationListener extends CancellableAnimatorListener {
    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (!this.cancelled) {
            this.owner.animationState = AnimationState.HIDDEN;
            // Cleared before hideIfIdle, which treats a non-null animating element as busy.
            this.owner.animatingElement = null;
            this.owner.hideIfIdle();
        }

    }

    @Override
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        this.owner.animationState = AnimationState.EXIT;
    }

    private OverlayView owner;

    ExitAnimationListener(OverlayView owner) {
        this.owner = owner;
    }
}
