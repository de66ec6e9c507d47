/*
 * Runs one Bluetooth LE scan session on the thread that calls startScanning, reporting matching
 * devices to a ScanListener. startScanning checks platform support, permissions and the adapter,
 * then starts the adapter scan. It also posts a stop request after 4 seconds and a hard timeout
 * after 10 seconds on a Handler bound to that thread. Scan results come back through
 * ScanResultCallback and ScanResultTask to onDeviceFound. After the stop request, the scan ends
 * once at least one device has been found. stopLeScan is the single place that ends a scan and
 * notifies the listener once. The handler field is guarded by lock because it is read and cleared
 * from more than one method.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.util.Log;

import java.util.HashSet;
import java.util.Locale;
import java.util.UUID;

public final class BleScanner {
  /**
   * Every entry must be granted, or startScanning returns 3.
   */
  private static final String[] REQUIRED_PERMISSIONS = {
    "android.permission.ACCESS_COARSE_LOCATION",
    "android.permission.BLUETOOTH",
    "android.permission.BLUETOOTH_ADMIN"
  };
  
  private BluetoothAdapter adapter;
  
  /**
   * Receives results while set. It is cleared before onScanStopped is delivered, so each scan
   * reports stop at most once.
   */
  public ScanListener callback;
  
  private final Context appContext;
  
  private final String[] nameFilters;
  
  /**
   * Posted 4 seconds after a scan starts; leads to onStopRequested.
   */
  private final Runnable requestStopRunnable;
  
  private final UUID serviceUuid;
  
  private ScanResultCallback leScanCallback;
  
  /**
   * Set by the 4-second stop request; afterward, the next matching device ends the scan.
   */
  private boolean stopRequested;
  
  /**
   * Posted 10 seconds after a scan starts; it ends the scan whether or not anything was found.
   */
  private final Runnable timeoutRunnable;
  
  private final String tag;
  
  public Handler handler;
  
  /**
   * Guards handler, which stopScanning nulls while other methods post to it or remove callbacks
   * from it.
   */
  public final Object lock = new Object();
  
  public boolean scanning = false;
  
  /**
   * Addresses of devices that passed the name filters in the current scan; cleared at each start.
   * Repeated reports of one device still reach the callback each time.
   */
  private HashSet foundAddresses = new HashSet();
  
  public BleScanner(String label, Context context, UUID serviceUuid, String[] nameFilters) {
    // The tag is cut to its first 20 characters, so "Scanner/" leaves at most 12 characters of the
    // label.
    String scannerTag = String.format(Locale.US, "Scanner/%s", new Object[] { label });
    if (scannerTag.length() > 20)
      scannerTag = scannerTag.substring(0, 20); 
    this.tag = scannerTag;
    this.requestStopRunnable = new StopRequestTask(this);
    this.timeoutRunnable = new TimeoutTask(this);
    this.appContext = context.getApplicationContext();
    this.serviceUuid = serviceUuid;
    this.nameFilters = nameFilters;
  }
  
  /**
   * Returns 0 when scanning started, 2 when BLE is unsupported, 3 when permissions are missing,
   * 4 when the adapter is unavailable or off, 5 when already scanning and 6 when the scan failed to start.
   */
  public final int startScanning(ScanListener listener) {
    // Stays 2 when the SDK is below 18 or the device lacks the bluetooth_le feature.
    int result = 2;
    if (this.scanning) {
      Log.e(this.tag, "startScanning() called when already scanning.");
      result = 5;
    } else {
      synchronized (this.lock) {
        // new Handler() binds to the calling thread's Looper, so the delayed stop tasks and scan
        // results run on that thread.
        this.handler = new Handler();
      } 
      // Checks run in order: platform support (2), then permissions (3), then adapter presence and
      // enabled state (4).
      if (Build.VERSION.SDK_INT >= 18 && this.appContext.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
        if (!hasPermissions()) {
          result = 3;
        } else {
          BluetoothManager bluetoothManager = (BluetoothManager)this.appContext.getSystemService("bluetooth");
          this.adapter = bluetoothManager.getAdapter();
          if (this.adapter != null && this.adapter.isEnabled()) {
            result = 0;
          } else {
            result = 4;
          } 
        } 
      } 
      // Session state is reset before startLeScan so that results arriving at once see scanning
      // true and an empty address set.
      if (result == 0) {
        this.callback = listener;
        this.scanning = true;
        this.stopRequested = false;
        this.foundAddresses.clear();
        this.leScanCallback = new ScanResultCallback(this, this.handler);
        // With a service UUID, the adapter filters for it; without one, every advertising device
        // is reported and only the name filters apply.
        if (this.serviceUuid != null) {
          UUID[] uuids = { this.serviceUuid };
          if (!this.adapter.startLeScan(uuids, this.leScanCallback)) {
            Log.w(this.tag, "startLeScan failed (with UUID specified).");
            this.scanning = false;
            return 6;
          } 
        } else if (!this.adapter.startLeScan(this.leScanCallback)) {
          Log.w(this.tag, "startLeScan failed (with no UUID specified).");
          this.scanning = false;
          return 6;
        } 
        // The handler may have been nulled by a concurrent stopScanning; in that case, no timers
        // are posted.
        synchronized (this.lock) {
          if (this.handler != null) {
            this.handler.postDelayed(this.requestStopRunnable, 4000L);
            this.handler.postDelayed(this.timeoutRunnable, 10000L);
          } 
          result = 0;
        } 
      } 
    } 
    return result;
  }
  
  public final void stopScanning() {
    // Clears the callback first, so stopLeScan ends the scan without calling onScanStopped.
    // Nulling the handler afterward stops later posts.
    if (this.scanning) {
      this.callback = null;
      stopLeScan();
      synchronized (this.lock) {
        this.handler = null;
      } 
    } 
  }
  
  private final boolean hasPermissions() {
    // checkPermission returns 0 (PERMISSION_GRANTED) only for granted permissions; the first
    // missing one returns false.
    for (String permission : REQUIRED_PERMISSIONS) {
      if (this.appContext.checkPermission(permission, Process.myPid(), Process.myUid()) != 0)
        return false; 
    } 
    return true;
  }
  
  /**
   * The hard timeout stops the scan even when nothing was found.
   */
  final void onFullTimeout() {
    stopLeScan();
  }
  
  /**
   * Ends the scan now if anything has been found. Otherwise, stopRequested makes onDeviceFound end
   * it at the first match.
   */
  final void onStopRequested() {
    this.stopRequested = true;
    if (!this.foundAddresses.isEmpty())
      stopLeScan(); 
  }
  
  /**
   * Results arriving after the scan ended are dropped, because the adapter may still deliver
   * queued callbacks.
   */
  final void onDeviceFound(BluetoothDevice device, int rssi) {
    if (!this.scanning)
      return; 
    if (device == null) {
      Log.e(this.tag, "Got null scan result. Ignoring.");
      return;
    } 
    String address = device.getAddress();
    String name = device.getName();
    // A null nameFilters accepts every device, even unnamed ones. Otherwise, the name must be
    // non-null and start with one of the prefixes. For example, the filters {"Day"} accept
    // "Daydream" and reject null.
    if (this.nameFilters != null) {
      if (name == null)
        return; 
      boolean matched = false;
      for (String prefix : this.nameFilters) {
        if (name.startsWith(prefix)) {
          matched = true;
          break;
        } 
      } 
      if (!matched)
        return; 
    } 
    // The address is recorded before the callback, so a later onStopRequested sees a non-empty
    // set.
    this.foundAddresses.add(address);
    if (this.callback != null)
      this.callback.onDeviceFound(address, rssi); 
    // After the stop request, the scan ends at this result, once the listener has been told about
    // it.
    if (this.stopRequested)
      stopLeScan(); 
  }
  
  /**
   * Can be called repeatedly: the adapter work happens only while scanning, and the listener is
   * notified only while a callback is set.
   */
  public final void stopLeScan() {
    if (this.scanning) {
      this.scanning = false;
      synchronized (this.lock) {
        if (this.handler != null) {
          this.handler.removeCallbacks(this.timeoutRunnable);
          this.handler.removeCallbacks(this.requestStopRunnable);
        } 
      } 
      // Stops the platform scan with the same callback instance passed to startLeScan, then
      // cancels that callback.
      this.adapter.stopLeScan(this.leScanCallback);
      this.leScanCallback.cancel();
    } 
    // Clears the field before notifying, so a listener that calls back into the scanner cannot get
    // a second onScanStopped.
    if (this.callback != null) {
      ScanListener scanListener = this.callback;
      this.callback = null;
      scanListener.onScanStopped(this);
    } 
  }
}
