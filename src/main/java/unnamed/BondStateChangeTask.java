/*
 * Handles a Bluetooth bond-state broadcast on the UI thread for the pairing activity, after the
 * receiver has posted it there. The intent is dropped unless it is a bond-state change for the
 * device the activity chose as its pairing target. A change into state 12 completes pairing
 * through onBonded, and a drop into state 10 from a different state is reported as a pairing
 * failure. The activity's pairingTarget is read when the task runs, not when the broadcast
 * arrived.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.util.Log;

import com.google.vr.vrcore.daydream.PairingActivity;

/** Runnable called when the bond state changes with a device. */
final class BondStateChangeTask implements Runnable {

	BondStateChangeTask(BondStateReceiver receiver, Intent intent) {
		this.receiver = receiver;
		this.intent = intent;
	}

	@Override
	public final void run() {
        
		final PairingActivity activity = this.receiver.activity;
		final Intent intent = this.intent;
		
		if(intent == null || !BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
			new StringBuilder(String.valueOf(intent).length() + 46).append("Invalid bond state intent received, ignoring: ").append(intent);
		} else {
			
			BluetoothDevice device = (BluetoothDevice)intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			if(device == null) {
				Intent intent3 = intent;
				new StringBuilder(String.valueOf(intent3).length() + 47).append("Bond state intent did not include device info: ").append(intent3);
			} else {
				
				// pairingTarget.deviceAddress is compared with the device's address.
				if(activity.pairingTarget == null || !activity.pairingTarget.deviceAddress.equals(device.getAddress())) {
					Intent localIntent2 = intent;
					new StringBuilder(38 + String.valueOf(localIntent2).length()).append("Bond state intent not relevant to us: ").append(localIntent2);
				} else {
					// Both extras default to 10 when missing, so an intent without a previous
					// state cannot count as a failed bond, because 10 -> 10 matches neither
					// branch.
					int bondState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", 10);
					int previousBondState = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", 10);
					new StringBuilder(24 + String.valueOf(PairingActivity.bondStateName(previousBondState)).length() + String.valueOf(PairingActivity.bondStateName(bondState)).length()).append("Bond state changed: ").append(PairingActivity.bondStateName(previousBondState)).append(" -> ").append(PairingActivity.bondStateName(bondState));
					
					// Any other state, or a repeated 10 -> 10 report, leaves the activity
					// unchanged.
					if(bondState == 12) {
						activity.onBonded();
					} else if(bondState == 10 && previousBondState != 10) {
						Log.e(PairingActivity.TAG, "Failed to bond to device.");
						activity.showError(PairingActivity.ERROR_PAIRING_FAILED);
					}
				}
			}
		}
		
	}

	private BondStateReceiver receiver;
	
	private Intent intent;
	
}
