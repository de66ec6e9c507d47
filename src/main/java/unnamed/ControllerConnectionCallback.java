/*
 * Bridges the controller driver's callbacks to the pairing activity. Only the start event is acted
 * on: it is moved onto the activity's handler as a ControllerConnectedTask, while the stop, event
 * and flag callbacks do nothing.
 */
package unnamed;

import com.google.vr.vrcore.daydream.PairingActivity;

/** Implementation of ControllerDriverCallback to listen for the controller connection event. */
public final class ControllerConnectionCallback implements ControllerDriverCallback {

	final PairingActivity activity;

	public ControllerConnectionCallback(PairingActivity pairingActivity) {

		this.activity = pairingActivity;
	}

	@Override
	public final void onStarted(final ControllerDriver driver, final ControllerInfo info) {

		this.activity.handler.post(new ControllerConnectedTask(this, driver, info));
	}

	@Override
	public final void onStopped() {

	}

	@Override
	public final void onEvents(ControllerApiStatus controllerapistatus) {

	}

	@Override
	public final void onFlagChanged(Integer integer) {

	}
}
