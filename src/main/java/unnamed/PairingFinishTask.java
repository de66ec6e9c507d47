/*
 * Runnable form of the done action: it sets RESULT_OK on the pairing activity and finishes it, so
 * the step can be posted to a handler.
 */
package unnamed;

import android.app.Activity;

import com.google.vr.vrcore.daydream.PairingActivity;

public final class PairingFinishTask implements Runnable {
	private final PairingActivity activity;

	public PairingFinishTask(PairingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		final PairingActivity pairingActivity = activity;
		pairingActivity.setResult(Activity.RESULT_OK);
		pairingActivity.finish();
	}
}
