/*
 * Animator listener that reports the owner's visibility change when an animation starts and clears
 * the owner's animation state when the animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimationListener extends AnimatorListenerAdapter {

    private RotatingScaleAnimator owner;
    private boolean visible;
    private AnimationCallback callback;

    AnimationListener(RotatingScaleAnimator owner, boolean visible, AnimationCallback callback) {
        this.owner = owner;
        this.visible = visible;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Sets animState back to 0 when the animation ends.
        owner.animState = 0;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Passes 0 and the visible flag captured at construction.
        owner.visibilityListener.onVisibilityChanged(0, visible);
    }
}
