/*
 * Finishes a fragment transition once its animation has ended: it detaches the fragment's view and
 * tells the callbacks the transition is done.
 */
package unnamed;

import android.view.View;

final class AnimationEndRunnable implements Runnable {
    final AnimationEndListener animationEndListener;

    public AnimationEndRunnable(AnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    @Override
    public final void run() {
        AnimationEndListener animationEndListener = this.animationEndListener;
        BaseFragment baseFragment = animationEndListener.fragment;
        // The non-null view check makes the run act once: after it clears the view, a second
        // posted run finds null and reports nothing.
        if (baseFragment.getView() != null) {
            // The view is cleared before the callback runs, so the callback already sees the
            // fragment without a view.
            animationEndListener.fragment.setView((View) null);
            AnimationEndListener animationEndListener2 = this.animationEndListener;
            animationEndListener2.callbacks.onTransitionComplete(animationEndListener2.fragment, animationEndListener2.signal);
        }
    }
}
