/*
 * Posted by RetryPairingClickListener; starts the pairing helper with the session that listener
 * stored on the activity.
 */
package unnamed;

import com.google.vr.vrcore.daydream.PairingActivity;

final class RetryPairingRunnable implements Runnable {
	private final RetryPairingClickListener owner;

	public RetryPairingRunnable(RetryPairingClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		final PairingActivity pairingActivity = owner.activity;
		pairingActivity.pairingHelper.start(pairingActivity.pairingSession);
	}
}
