package unnamed;

import com.google.vr.vrcore.daydream.PairingActivity;

/**
 * Forwards scan events from a BleScanner to PairingActivity by posting them to the activity's UI
 * thread. Found devices go out as a ControllerFoundTask; the end of a scan goes out as a
 * ControllerBondTask that carries the scanner.
 */
public class ScanListener {
  public final PairingActivity activity;
  
  public final String driverName;
  
  public void onDeviceFound(String address, int rssi) {
    this.activity.runOnUiThread(new ControllerFoundTask(this, address, rssi));
  }
  
  public void onScanStopped(BleScanner scanner) {
    this.activity.runOnUiThread(new ControllerBondTask(this, scanner));
  }
  
  public ScanListener(PairingActivity activity, String driverName) {
    this.activity = activity;
    this.driverName = driverName;
  }
}
