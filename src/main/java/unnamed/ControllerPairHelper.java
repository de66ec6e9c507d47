/*
 * Runs one controller pairing attempt as an integer state machine in state: 0 idle, 1 readying
 * Bluetooth, 2 scanning, 4 connecting after a bond. startPairing stores the config, creates the
 * Handler and registers the Bluetooth broadcast receiver on it, then calls ensureBluetoothReady,
 * which either scans at once or toggles the adapter and waits. scanForControllers starts one BLE
 * scanner per supported driver and gives each a BondedDeviceHandle; onBonded later opens the
 * controller connection and arms a connect timeout. Every failure goes through handleError, which
 * either schedules a retry or logs an error event, calls stopPairing and reports to the callback.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Handles the logic of scanning and pairing with a controller.
 */
public final class ControllerPairHelper {
  private final VrCoreApplication app;
  private final Context context;

  private final PaprikaDriver p6Driver;

  /**
   * Set by startPairing and read by handleError, ensureBluetoothReady and scanForControllers, so
   * those need a prior startPairing call.
   */
  public PairingConfig config;

  public final BluetoothAdapter bluetoothAdapter;
  public final EventLogger eventSink;

  /** Pairing state machine. */
  public int state = 0;

  /**
   * handleError compares this with config.retryLimit to choose between retrying and giving up;
   * startPairing resets it to zero.
   */
  public int retryCount;

  /**
   * Flag to track whether the Bluetooth state receiver is registered. This avoids throwing
   * IllegalArgumentException when unregistering the receiver when it's not registered.
   */
  private boolean receiverRegistered;

  /** Should we reset bluetooth regardless of current adapter state */
  private boolean forceBluetoothReset;

  /** Used to schedule timed tasks */
  public Handler handler;

  /**
   * Acquired from the headset listener in startPairing; stopPairing schedules its auto release and
   * drops it, so each started session hands it back once.
   */
  private MaintenanceLock pairingLogger;

  /**
   * Guards replacing, clearing and nulling handler, so pending tasks are not removed from a
   * handler that is being swapped out.
   */
  public final Object lock = new Object();

  /** SystemClock.elapsedRealtime() when pairing started, or -1. */
  private long startTime = -1;

  /** Scanners started for the current pairing attempt. */
  public final List pendingControllers = new ArrayList();

  /**
   * Cleared together with seenAddresses at the start of every scan, so each scan round begins with
   * no results.
   */
  public final Map discoveredControllers = new HashMap();

  public final HashSet seenAddresses = new HashSet();

  /** The target device being bonded. */
  public DeviceSighting chosenDevice;

  /** Callback handler of all pairing events. */
  public PairHelperListener callback;

  /** The connected controller. */
  public ControllerDevice controller;

  /**
   * bluetoothAdapter may be null; ensureBluetoothReady reports that as error 101. The helper
   * builds its own PaprikaDriver, which onBonded and scanForControllers use.
   */
  public ControllerPairHelper(Context context, VrCoreApplication app,
      BluetoothAdapter bluetoothAdapter) {
    this.context = context;
    this.app = app;
    this.bluetoothAdapter = bluetoothAdapter;
    eventSink = app.eventLogger;
    p6Driver = new PaprikaDriver(app);
  }

  /* Returns human-readable name of the given BOND_XXX constant. */
  public static String bondStateName(int bondState) {
    // Any value other than the three BluetoothDevice constants comes back with its number
    // embedded, so logs still show it.
    switch (bondState) {
      case BluetoothDevice.BOND_NONE:
        return "BOND_NONE";
      case BluetoothDevice.BOND_BONDED:
        return "BOND_BONDED";
      case BluetoothDevice.BOND_BONDING:
        return "BOND_BONDING";
      default:
        return "[unknown bond state: " + bondState + "]";
    }
  }

  /**
   * Each event starts from a proto built from the headset listener's current controller info.
   */
  private final CaptureEventBuilder newEventBuilder() {
    return ControllerInfo.toProto(app.headsetListener.controllerInfo);
  }

  /** Returns a new event carrying the time elapsed since pairing started. */
  public final CaptureEventBuilder newTimedEvent() {
    // durationMs is now minus startTime; pairing started at 5000 ms and logged at 12500 ms gives
    // 7500.
    CaptureEventBuilder event = newEventBuilder();
    long currentTime = SystemClock.elapsedRealtime();
    event.copyOnWrite();
    CaptureEventProto eventProto = (CaptureEventProto) event.instance;
    // Bit 0x10 is set with durationMs, in the same way handleError sets presence bits for the
    // fields it fills.
    eventProto.bitField0 |= 0x10;
    eventProto.durationMs = currentTime - startTime;
    return event;
  }

  /**
   * The bond has been successfully formed. Proceed to connect to the controller.
   */
  public final void onBonded(BluetoothDevice device) {
    // chosenDevice must already be set; its address is used to build the controller.
    Log.i(
        "VrCtl.PairHelper",
                "Bonded successfully to " + chosenDevice + ", connecting to controller.");
    callback.onDeviceBonded(device);
    // State 4 marks the wait for a controller connection after bonding.
    state = 4;

    PaprikaDriver factory = this.p6Driver;
    controller = new PaprikaController(
        factory.application, chosenDevice.address, factory.application.getAppComponent().isP6AccelStictionDetectionEnabled());
    // If the listener cannot be attached, the attempt fails as error 108 before any timeout is
    // posted.
    if (!controller.addListener(new PairingCallbacks(this))) {
      Log.e("VrCtl.PairHelper", "Failed to connect to controller.");
      handleError(108);
      return;
    }

    // Post a timeout task in case we don't get a connection.
    handler.postDelayed(new ControllerConnectTimeoutTask(this), 10000);
  }

  /** Handles an error condition. */
  public final int handleError(int error) {
    // Returns the same error code from both the retry path and the final path.
    Log.e("VrCtl.PairHelper", "Pairing error: " + errorName(error));

    // A retryLimit of -1 retries without limit. With retryLimit 2, a retryCount of 1 retries, and
    // a retryCount of 2 falls through to the final report.
    if (config.retryLimit == -1 || retryCount < config.retryLimit) {
      Log.i("VrCtl.PairHelper", "Retrying pairing due to auto retry mode");
      // The retry path drops the controllers and every pending timed task, then posts a
      // PairScanRetryTask after 1 s; it does not change state.
      releaseControllers();
      synchronized (lock) {
        handler.removeCallbacksAndMessages(null);
      }

      // Reset Bluetooth if an error on bonding has occurred.
      forceBluetoothReset = error == 105 || error == 106 || error == 107;
      handler.postDelayed(new PairScanRetryTask(this), 1000);
      return error;
    }

    CaptureEventBuilder event = newTimedEvent();
    CaptureInfo captureInfo = ((CaptureEventProto) event.instance).captureInfo;
    // Starts from the event's existing captureInfo, or the default instance if none is set, so the
    // error is added to that data.
    CaptureInfoBuilder infoBuilder = (CaptureInfoBuilder)
        (captureInfo == null ? CaptureInfo.DEFAULT_INSTANCE : captureInfo).toBuilder();
    CaptureError errorType = CaptureError.UNKNOWN_ERROR;

    // Any code not listed, such as a connection timeout, becomes CONTROLLER_TIMEOUT, which matches
    // errorName's default.
    switch (error) {
      case 101: // ERROR_BLUETOOTH_UNAVAILABLE
        errorType = CaptureError.CONTROLLER_BLUETOOTH_OFF;
        break;
      case 102: // ERROR_BLUETOOTH_TIMEOUT
        errorType = CaptureError.CONTROLLER_BLUETOOTH_ERROR;
        break;
      case 103: // ERROR_SCAN_FAILED
        errorType = CaptureError.CONTROLLER_BLUETOOTH_SCAN_FAILURE;
        break;
      case 104: // ERROR_NO_CONTROLLER_FOUND
        errorType = CaptureError.CONTROLLER_NOT_FOUND;
        break;
      case 105: // ERROR_BONDING_REQUEST_FAILED
        errorType = CaptureError.CONTROLLER_CREATE_BOND_FAILURE;
        break;
      case 106: // ERROR_BONDING_FAILED
      case 107: // ERROR_BONDING_TIMEOUT
        errorType = CaptureError.CONTROLLER_BOND_FAILED;
        break;
      case 108: // ERROR_CONNECTION_FAILED
        errorType = CaptureError.CONTROLLER_CONNECTION_FAILURE;
        break;
      default:
        errorType = CaptureError.CONTROLLER_TIMEOUT;
        break;
    }

    infoBuilder.copyOnWrite();
    CaptureInfo infoProto = (CaptureInfo) infoBuilder.instance;
    infoProto.error = errorType.number;
    // Presence bit for error.
    infoProto.bitField0 |= 2;
    event.copyOnWrite();
    CaptureEventProto eventProto = (CaptureEventProto) event.instance;
    eventProto.captureInfo = (CaptureInfo) infoBuilder.build();
    // Presence bit for captureInfo.
    eventProto.bitField0 |= 0x2000;
    eventSink.log(DaydreamEventType.VRCORE_CONTROLLER_PAIRING_ERROR, event);

    // Cleanup after logging, otherwise the log won't be written.
    stopPairing();
    // stopPairing has already set state to 0, so a callback that calls startPairing passes its
    // state check.
    callback.onPairingFinished(error);
    return error;
  }

  public final void ensureBluetoothReady() {
    // State 1 is the only state from which scanForControllers proceeds.
    state = 1;

    // Is there a bluetooth adapter?
    if (bluetoothAdapter == null) {
      Log.e("VrCtl.PairHelper", "Device does not support Bluetooth.");
      handleError(101);
      return;
    }

    // Is Bluetooth on already?
    if (bluetoothAdapter.isEnabled() && !config.resetBluetooth && !forceBluetoothReset) {
      scanForControllers();
    } else {
      // Bring bluetooth state to a known state.
      int currentState = bluetoothAdapter.getState();
      if (currentState == BluetoothAdapter.STATE_ON) {
        if (!bluetoothAdapter.disable()) {
          Log.w("VrCtl.PairHelper", "Failed to reset Bluetooth, disable return false.");
          handleError(101);
          return;
        }
      } else if (currentState == BluetoothAdapter.STATE_OFF && !bluetoothAdapter.enable()) {
        Log.w("VrCtl.PairHelper", "Failed to reset Bluetooth, enable return false.");
        handleError(101);
        return;
      }

      Log.i("VrCtl.PairHelper", "Bluetooth state change is in progress.");

      // Post a delayed task for the Bluetooth state change.
      handler.postDelayed(new BluetoothResetTimeoutTask(this), 10000);
    }
  }

  /** Start pairing with controllers. */
  public final void startPairing(PairingConfig pairingConfig) {
    // Calls made while a session is active are ignored; only state 0 starts a new one.
    if (state != 0) { // Is this a new pairing request?
      return;
    }

    Log.i("VrCtl.PairHelper", "Pairing started.");
    // startTime is set before any timed event, so newTimedEvent measures from this moment.
    startTime = SystemClock.elapsedRealtime();
    CaptureEventBuilder event = newEventBuilder();
    eventSink.log(DaydreamEventType.VRCORE_CONTROLLER_PAIRING_STARTED, event);

    // Keep the pairing parameters for this session
    config = pairingConfig;
    callback = pairingConfig.callback;

    pairingLogger = app.headsetListener.acquireLock("ControllerPairHelper");

    synchronized (lock) {
      // new Handler() binds to the calling thread's Looper, so startPairing must run on a Looper
      // thread. The handler is created before the receiver is registered because broadcasts are
      // delivered on it.
      handler = new Handler();
    }

    // Register event receiver for the Bluetooth operations.
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
    intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
    context.registerReceiver(bondStateReceiver, intentFilter, null, handler);
    receiverRegistered = true;

    // Both retry fields are reset before the first ensureBluetoothReady, so one session does not
    // carry over into the next.
    retryCount = 0;
    forceBluetoothReset = false;
    ensureBluetoothReady();
  }

  public final void scanForControllers() {
    // Only proceeds from state 1, so a scan cannot start twice or after stopPairing.
    if (state != 1) {
      return;
    }
    state = 2;

    // Clear previous scan results.
    discoveredControllers.clear();
    seenAddresses.clear();

    // If drivers were not provided, use default driver list (all supported drivers).
    String[] drivers = config.drivers;
    if (drivers == null) {
      drivers = DriverFactory.getDriverNames();
    }
    boolean scanStarted = false;
    // Only DRIVER_P6 builds a scanner; every other name is logged as unsupported. With drivers
    // {"DRIVER_P6","DRIVER_N3"}, the outcome depends on the P6 scanner alone.
    for (int ii = 0, driversSize = drivers.length; ii < driversSize; ii++) {
      String driverName = drivers[ii];
      if (driverName.equals("DRIVER_P6")) {
        PaprikaDriver driver = this.p6Driver;
        ControllerScanner scanner = new ControllerScanner(
            "Paprika", driver.application, PaprikaController.SERVICE_UUID,
            new String[] {"Daydream controller"});
        // The scanner is added before it starts, so releaseControllers reaches it later; it only
        // finishes scanners whose scanning flag is set.
        pendingControllers.add(scanner);

        BondedDeviceHandle handle = new BondedDeviceHandle(this, driverName);
        // 0 means the scan was started; any other value is an error code.
        int code;
        if (!scanner.scanning) {
          synchronized (scanner.lock) {
            scanner.handler = new Handler();
          }
          if (scanner.context.getPackageManager()
              .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            code = 0;
            for (String permission : ControllerScanner.REQUIRED_PERMISSIONS) {
              if (scanner.context.checkPermission(permission, android.os.Process.myPid(),
                  android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                code = 3;
                break;
              }
            }
            if (code == 0) {
              BluetoothAdapter adapter =
                  ((BluetoothManager) scanner.context.getSystemService(Context.BLUETOOTH_SERVICE))
                      .getAdapter();
              // Short-circuit evaluation means leScanner is only fetched when an adapter exists
              // and is enabled.
              if (adapter == null || !adapter.isEnabled()
                  || (scanner.leScanner = adapter.getBluetoothLeScanner()) == null) {
                code = 4;
              }
            }
          } else {
            code = 2;
          }
          if (code == 0) {
            scanner.pairingListener = handle;
            scanner.scanning = true;
            scanner.scanFinished = false;
            scanner.seenDevices.clear();
            scanner.scanCallback = new ControllerScanCallback(scanner, scanner.handler);
            ScanSettings settings =
                new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
            List<ScanFilter> filters = null;
            // Results are filtered by the service UUID unless skipServiceFilter is set or there is
            // no UUID; a null filter list scans everything.
            if (!ControllerScanner.skipServiceFilter && scanner.serviceUuid != null) {
              filters = new ArrayList<>();
              filters.add(new ScanFilter.Builder().setServiceUuid(scanner.serviceUuid).build());
            }
            scanner.leScanner.startScan(filters, settings, scanner.scanCallback);
            // The handler is checked under scanner.lock because releaseControllers nulls it under
            // the same lock. The first-results task runs at 4 s and the scan timeout at 10 s.
            synchronized (scanner.lock) {
              Handler scanHandler = scanner.handler;
              if (scanHandler != null) {
                scanHandler.postDelayed(scanner.firstResultsTask, 4000);
                scanner.handler.postDelayed(scanner.scanTimeoutTask, 10000);
              }
            }
          }
        } else {
          Log.e(scanner.tag, "startScanning() called when already scanning.");
          code = 5;
        }
        // One successful scanner is enough to avoid error 103.
        scanStarted |= (code == 0);
        if (code != 0) {
          Log.w("VrCtl.PairHelper", "Failed to start scanning, error #" + code);
        }
      } else {
        Log.w("VrCtl.PairHelper", driverName + " not supported");
      }
    }

    if (!scanStarted) {
      handleError(103);
    }
  }

  /** Stop pairing with controllers. */
  public final void stopPairing() {
    // State 0 makes repeated calls do nothing, so unregistering and releasing happen once per
    // session.
    if (state == 0) { // Is the pairing process stopped already?
      return;
    }

    state = 0;

    // receiverRegistered prevents the IllegalArgumentException that unregistering a receiver that
    // is not registered would throw.
    if (receiverRegistered) {
      context.unregisterReceiver(bondStateReceiver);
      receiverRegistered = false;
    }

    releaseControllers();

    synchronized (lock) {
      if (handler != null) {
        // All pending timeout and retry tasks are dropped, and handler is nulled under lock.
        handler.removeCallbacksAndMessages(null);
        handler = null;
      }
    }

    if (pairingLogger != null) {
      pairingLogger.scheduleAutoRelease();
      pairingLogger = null;
    }

    Log.i("VrCtl.PairHelper", "Pairing stopped.");
  }

  /** Stops and releases controller devices and scanners. */
  private void releaseControllers() {
    if (controller != null) {
      Log.i("VrCtl.PairHelper", "Stopping chosenControllerDevice.");
      // The device is stopped before the reference is dropped.
      controller.stop(0);
      controller = null;
    }
    for (int i = 0, size = pendingControllers.size(); i < size; ++i) {
      ControllerScanner aScan = (ControllerScanner) pendingControllers.get(i);
      if (aScan.scanning) {
        // pairingListener is cleared before finishScan, and the handler is nulled under
        // scanner.lock so that scanForControllers' guarded posts find it null.
        aScan.pairingListener = null;
        aScan.finishScan();
        synchronized (aScan.lock) {
          aScan.handler = null;
        }
      }
    }
    pendingControllers.clear();
  }

  public static String errorName(int error) {
    // Codes 101 to 108 have names; every other code is reported as ERROR_CONNECTION_TIMEOUT.
    switch (error) {
      case 101:
        return "ERROR_BLUETOOTH_UNAVAILABLE";
      case 102:
        return "ERROR_BLUETOOTH_TIMEOUT";
      case 103:
        return "ERROR_SCAN_FAILED";
      case 104:
        return "ERROR_NO_CONTROLLER_FOUND";
      case 105:
        return "ERROR_BONDING_REQUEST_FAILED";
      case 106:
        return "ERROR_BONDING_FAILED";
      case 107:
        return "ERROR_BONDING_TIMEOUT";
      case 108:
        return "ERROR_CONNECTION_FAILED";
      default:
        return "ERROR_CONNECTION_TIMEOUT";
    }
  }

  /**
   * Listens for {@link BluetoothAdapter#ACTION_STATE_CHANGED} and {@link
   * BluetoothDevice#ACTION_BOND_STATE_CHANGED} broadcast events.
   */
  private final BroadcastReceiver bondStateReceiver = new BluetoothStateReceiver(this);
}
