package unnamed;

import android.util.Log;

import com.google.vr.vrcore.daydream.PairingActivity;

/**
 * Gives up on a controller connection that is still pending when this runs and shows an error.
 */
public final class PairingTimeoutTask implements Runnable {
    private PairingActivity activity;
    private ControllerDriver connection;

    public PairingTimeoutTask(PairingActivity activity, ControllerDriver connection) {
        this.activity = activity;
        this.connection = connection;
    }

    /**
     * Acts only while the activity is in STATE_CONNECTING. In any other state the task does
     * nothing, so a late run changes nothing.
     */
    @Override
    public final void run() {
        if (activity.state == PairingActivity.STATE_CONNECTING) {
            Log.e(PairingActivity.TAG, "Controller connection timed out");
            connection.stop(1);
            activity.showError(PairingActivity.ERROR_CONNECTION_TIMEOUT);
        }
    }
}
