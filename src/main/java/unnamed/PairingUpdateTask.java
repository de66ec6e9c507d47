/*
 * Starts the pairing helper with the activity's current pairingSession, read when the task runs
 * rather than when it is built.
 */
package unnamed;

import com.google.vr.vrcore.daydream.PairingActivity;

public final class PairingUpdateTask implements Runnable {
	private final PairingActivity activity;

	public PairingUpdateTask(PairingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		final PairingActivity pairingActivity = activity;
		pairingActivity.pairingHelper.start(pairingActivity.pairingSession);
	}
}
