package unnamed;

import android.view.View;

import com.google.vr.vrcore.transition.TransitionViewActivity;

public final class CloseClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Result 0 is RESULT_CANCELED, so the caller sees a dismissal rather than success.
        this.activity.setResult(0);
        this.activity.finish();
    }

    private TransitionViewActivity activity;

    public CloseClickListener(TransitionViewActivity activity) {
        this.activity = activity;
    }
}
