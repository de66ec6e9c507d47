package unnamed;

import android.bluetooth.BluetoothDevice;

/**
 * Delivers one scan result to BleScanner.onDeviceFound. That method drops the result if the scan
 * has ended or the device is null.
 */
final class ScanResultTask implements Runnable {
  private ScanResultCallback callbackOwner;
  
  private BluetoothDevice device;
  
  private int rssi;
  
  ScanResultTask(ScanResultCallback callbackOwner, BluetoothDevice device, int rssi) {
    this.callbackOwner = callbackOwner;
    this.device = device;
    this.rssi = rssi;
  }
  
  @Override
  public final void run() {
    this.callbackOwner.scanner.onDeviceFound(this.device, this.rssi);
  }
}
