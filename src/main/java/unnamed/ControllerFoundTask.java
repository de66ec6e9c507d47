/*
 * Records one controller report from a scanner for the pairing activity. Repeated reports for the
 * same address are merged into one entry, so the bond task can later choose the strongest
 * controller.
 */
package unnamed;

import android.util.Log;

import com.google.vr.vrcore.daydream.PairingActivity;

/** Runnable called when the scanner reports a controller. */
public final class ControllerFoundTask implements Runnable {

	public ControllerFoundTask(ScanListener paramScanListener, String paramString, int paramInt) {

		this.scanner = paramScanListener;
		this.address = paramString;
		this.rssi = paramInt;
	}
	
	@Override
	public final void run() {

		PairingActivity activity = this.scanner.activity;
		BeaconSignal beacon = new BeaconSignal(this.scanner.driverName, this.address, rssi);
		
		// Reports are accepted only while the state is STATE_SCANNING.
		if(activity.state == PairingActivity.STATE_SCANNING) {
			
			// foundControllers is keyed by device address, so a null address cannot be stored.
			if(beacon.deviceAddress == null) {
				Log.w(PairingActivity.TAG, "Ignoring controller with null device address.");
			} else {
				if(activity.foundControllers.containsKey(beacon.deviceAddress)) {
					BeaconSignal newSignal = (BeaconSignal) activity.foundControllers.get(beacon.deviceAddress);
					// rssi holds a running sum and reportCount a running count, and both are added
					// from the new report; for example, a stored -120 plus a new -58 gives -178.
					newSignal.rssi += beacon.rssi;
					int count = newSignal.reportCount;
					newSignal.reportCount = (beacon.reportCount + count);
					new StringBuilder(20 + String.valueOf(newSignal).length()).append("Updated controller: ").append(newSignal);
				} else {
					activity.foundControllers.put(beacon.deviceAddress, beacon);
					new StringBuilder(18 + String.valueOf(beacon).length()).append("Found controller: ").append(beacon);
				}
				
				// The UI is refreshed for new and updated entries alike, but not for ignored
				// reports.
				activity.updateUi();
			}
		}
	}

	private ScanListener scanner;
	private String address;
	private int rssi;
}
