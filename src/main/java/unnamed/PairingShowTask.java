/*
 * Calls updateHintText(true) on the pairing activity when run, so the step can be posted to a
 * handler.
 */
package unnamed;

import com.google.vr.vrcore.daydream.PairingActivity;

public final class PairingShowTask implements Runnable {
	private final PairingActivity activity;

	public PairingShowTask(PairingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.updateHintText(true);
	}
}
