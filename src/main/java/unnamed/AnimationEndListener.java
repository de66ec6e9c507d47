/*
 * Waits for the end of a fragment's animation and hands the follow-up to an AnimationEndRunnable,
 * which releases the fragment's view and reports completion to the callbacks with the stored
 * signal.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.animation.Animation;

final class AnimationEndListener implements Animation.AnimationListener {
    final ViewGroup container;
    final BaseFragment fragment;
    final TransitionCallbacks callbacks;
    final TransitionSet2 signal;

    public AnimationEndListener(ViewGroup container, BaseFragment fragment, TransitionCallbacks callbacks, TransitionSet2 set) {
        super();
        this.container = container;
        this.fragment = fragment;
        this.callbacks = callbacks;
        this.signal = set;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Posting defers the work to a later message on the container's queue instead of running
        // it inside the animation callback.
        this.container.post(new AnimationEndRunnable(this));
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
