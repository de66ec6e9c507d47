/*
 * Starts the pairing helper on whatever session the activity holds when this runs, not when the
 * task is built.
 */
package unnamed;

import com.google.vr.vrcore.daydream.PairingActivity;

public final class PairingNotifyTask implements Runnable {
	private final PairingActivity activity;

	public PairingNotifyTask(PairingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		final PairingActivity pairingActivity = activity;
		pairingActivity.pairingHelper.start(pairingActivity.pairingSession);
	}
}
