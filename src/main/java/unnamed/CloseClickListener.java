/*
 * Click handler that closes the given transition activity with a cancelled result, using the
 * activity reference passed to its constructor.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.vr.vrcore.transition.TransitionViewActivity;

public final class CloseClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // RESULT_CANCELED, so the caller sees a dismissal rather than success.
        this.activity.setResult(Activity.RESULT_CANCELED);
        this.activity.finish();
    }

    private TransitionViewActivity activity;

    public CloseClickListener(TransitionViewActivity activity) {
        this.activity = activity;
    }
}
