package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;

/**
 * Receives Bluetooth LE scan callbacks and passes each device and RSSI on as a ScanResultTask
 * through the inherited post, built on the scanner's handler. The raw scan record is not used.
 */
final class ScanResultCallback extends ThrottledHandler implements BluetoothAdapter.LeScanCallback {
  final BleScanner scanner;
  
  public ScanResultCallback(BleScanner scanner, Handler handler) {
    super(handler);
    this.scanner = scanner;
  }
  
  @Override
  public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
    post(new ScanResultTask(this, device, rssi));
  }
}
