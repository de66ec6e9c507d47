/*
 * Handles a retry click on the pairing screen. It either gives up and finishes, or builds a new
 * pairing session and starts it after a delay.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.vr.vrcore.daydream.PairingActivity;

import java.util.HashSet;

public final class RetryPairingClickListener implements View.OnClickListener {
	final PairingActivity activity;

	public RetryPairingClickListener(PairingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		PairingActivity pairingActivity = activity;
		// Gives up when there is no expected list or every expected controller is already bonded,
		// for example 2 bonded of 2 expected.
		if (pairingActivity.expectedControllers == null ||
			pairingActivity.bondedAddresses.size() >= activity.expectedControllers.size()) {
			Log.e("PairingActivity", "Cannot try again. Controller config does not include new controllers!");
			activity.finish();
		} else {
			activity.setScanning(false);

			boolean resetBluetooth;
			int code = activity.lastPairError;
			// Only errors 105, 106 and 107 ask for a Bluetooth reset on retry.
			if (code != 105 && code != 106 && code != 107) {
				resetBluetooth = false;
			} else {
				resetBluetooth = true;
			}
			PairingConfigBuilder cfg = new PairingConfigBuilder();
			cfg.resetBluetooth = resetBluetooth;
			cfg.retryLimit = activity.getRetryCount();
			cfg.drivers = activity.getDriverNames();
			// Bonded addresses are copied into a new set for the blacklist, so later changes to
			// bondedAddresses do not reach this config.
			cfg.setBlacklist(new HashSet(activity.bondedAddresses));
			cfg.setWhitelist(activity.getUsbControllerSet());
			cfg.minRssi = activity.application.getAppComponent().getControllerMinimalRssiDbm();
			cfg.callback = activity;
			PairingSession session = cfg.build();
			// The session is stored on the activity before posting, because RetryPairingRunnable
			// reads it from there when it runs.
			activity.pairingSession = session;

			activity.handler.postDelayed(new RetryPairingRunnable(this), PairingActivity.retryDelayMillis);
		}
	}
}
