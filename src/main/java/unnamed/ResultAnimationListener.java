package unnamed;

import android.app.Activity;
import android.view.animation.Animation;

import com.google.vr.vrcore.transition.TransitionViewActivity;

public final class ResultAnimationListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationEnd(Animation animation) {
        // The result is RESULT_OK; the activity finishes only when the animation ends, not when it
        // starts.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    private TransitionViewActivity activity;

    public ResultAnimationListener(TransitionViewActivity activity) {
        this.activity = activity;
    }
}
