/*
 * Receives session callbacks from the cast service and reposts each one to CastUi's handler as a
 * task, so CastUi state is changed on that handler rather than inside the callback.
 */
package unnamed;

import com.google.vr.vrcore.daydream.CastUi;

public final class CastSessionCallback extends CastSessionListener {
	final CastUi castUi;

	public CastSessionCallback(CastUi ui) {
		this.castUi = ui;
	}

	@Override
	public final void onDisconnected(String deviceName) {
		CastUi ui = this.castUi;
		int noFlags = CastUi.NO_FLAGS;

		ui.handler.post(new CastDisconnectTask(this, deviceName));
	}

	@Override
	public final void onConnected(String deviceName) {
		CastUi ui = this.castUi;
		int noFlags = CastUi.NO_FLAGS;

		ui.handler.post(new CastTargetTask(this, deviceName));
	}

	@Override
	public final void onDiscoveryStarted() {
		CastUi ui = this.castUi;
		int noFlags = CastUi.NO_FLAGS;

		ui.handler.post(new CastDiscoveryTask(this));

		// The display request is delayed by 3000 ms, which gives discovery time to run before
		// displays are requested.
		this.castUi.handler.postDelayed(new CastDisplayRequestTask(this), 3000L);
	}
}
