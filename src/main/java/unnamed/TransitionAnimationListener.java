/*
 * Ends the transition activity when its animation finishes by setting RESULT_OK and then
 * finishing, so the caller receives OK. Start and repeat events are ignored.
 */
package unnamed;

import android.app.Activity;
import android.view.animation.Animation;

import com.google.vr.vrcore.transition.TransitionViewActivity;

public final class TransitionAnimationListener implements Animation.AnimationListener {
    final TransitionViewActivity activity;

    public TransitionAnimationListener(TransitionViewActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // The result must be set before finish() for it to reach the calling activity.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
