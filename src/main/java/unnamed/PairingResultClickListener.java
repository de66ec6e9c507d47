package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.vr.vrcore.daydream.PairingActivity;

public final class PairingResultClickListener implements View.OnClickListener {
    private PairingActivity activity;

    PairingResultClickListener(PairingActivity activity) {
        this.activity = activity;
    }

    /**
     * RESULT_OK is set before finish() so that the caller receives it.
     */
    @Override
    public final void onClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
