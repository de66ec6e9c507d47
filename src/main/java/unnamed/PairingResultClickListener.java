package unnamed;

import android.view.View;

import com.google.vr.vrcore.daydream.PairingActivity;

public final class PairingResultClickListener implements View.OnClickListener {
    private PairingActivity activity;

    PairingResultClickListener(PairingActivity activity) {
        this.activity = activity;
    }

    /**
     * -1 equals Activity.RESULT_OK. It is set before finish() so that the caller receives it.
     */
    @Override
    public final void onClick(View v) {
        activity.setResult(-1);
        activity.finish();
    }
}
