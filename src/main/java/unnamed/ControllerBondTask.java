/*
 * Runs when one scanner finishes. Once the last outstanding scan callback is removed, it picks the
 * found controller with the highest average RSSI and starts bonding with it. Switching the state
 * to STATE_PAIRING stops later controller reports from being counted. The chosen pairingTarget is
 * the address the bond-state task later matches against.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.google.vr.vrcore.daydream.PairingActivity;

import java.util.Collection;

/** Runnable called when the Bluetooth scan completes. */
public final class ControllerBondTask implements Runnable {
  
  // Class: ControllerBondTask
  public ControllerBondTask(ScanListener paramScanListener, BleScanner paramBleScanner) {

    this.scanner = paramScanListener;
    this.token = paramBleScanner;
  }
  
  @Override
  public final void run() {

    PairingActivity activity = this.scanner.activity;
    BleScanner scanner = this.token;
    
	// A finish that arrives after the activity has left scanning is ignored and leaves
	// scanCallbacks untouched.
	if(activity.state == PairingActivity.STATE_SCANNING) {
      activity.scanCallbacks.remove(scanner);
      if(activity.scanCallbacks.isEmpty()) {
        activity.pairingTarget = null;
        for(BeaconSignal currBeaconSig : (Collection<BeaconSignal>) activity.foundControllers.values()) {
          // The strict comparison keeps the first of two equally strong controllers, in the map's
          // iteration order.
          if(activity.pairingTarget == null || activity.pairingTarget.averageRssi() < currBeaconSig.averageRssi()) {
            activity.pairingTarget = currBeaconSig;
          }
        }
        
        if(activity.pairingTarget != null) {
          activity.state = PairingActivity.STATE_PAIRING;
          activity.updateUi();
          new StringBuilder(13 + String.valueOf(activity.pairingTarget).length()).append("Pairing with ").append(activity.pairingTarget);
          BluetoothDevice device = activity.bluetoothAdapter.getRemoteDevice(activity.pairingTarget.deviceAddress);
          // An already bonded device skips createBond and finishes pairing at once.
          if(device.getBondState() == 12) {
            activity.onBonded();
          } else {
            activity.oldAddress = activity.prefs.getDeviceIdentity();
            // createBond only starts the request, and the outcome arrives later as a bond-state
            // broadcast; false here means the request could not even be started.
            if(!device.createBond()) {
              Log.e(PairingActivity.TAG, new StringBuilder(40 + String.valueOf(activity.pairingTarget).length()).append("Failed to request bond with controller: ").append(activity.pairingTarget).toString());
              activity.showError(PairingActivity.ERROR_PAIRING_REQUEST_FAILED);
            } 
          } 
        } else {
          activity.showError(PairingActivity.ERROR_NO_CONTROLLER_FOUND);
        } 
      } 
    }
  }
  
  private BleScanner token;
  
  private ScanListener scanner;
}
