package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.vr.vrcore.transition.TransitionViewActivity;

public final class TransitionTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        // Only ACTION_DOWN is consumed; moves and ups return false and fall through to other
        // handling.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            handled = true;
            // Counts touch-downs; the seventh one triggers the activity.
            this.activity.touchDownCount++;
            // The check is >=, and nothing here resets the count, so every touch-down after the
            // seventh calls fadeOutAndFinish(0L) again.
            if (this.activity.touchDownCount >= 7) {
                this.activity.fadeOutAndFinish(0L);
            }
        }

        return handled;
    }

    private TransitionViewActivity activity;

    public TransitionTouchListener(TransitionViewActivity activity) {
        this.activity = activity;
    }
}
