/*
 * Scans for controllers with every available driver, bonds with the chosen one, then connects to
 * it, tracking progress in state and redrawing through updateUi. onResume checks Bluetooth, takes
 * a maintenance lock, registers a bond-state receiver and starts scanning; onPause undoes all of
 * these and stops every scanner. Scan results and bond changes come back through ScanListener and
 * BondStateReceiver, which are given this activity. After bonding, onBonded saves the controller,
 * removes an old one's bond and starts a driver under a 5-second timeout. Failures go through
 * showError, which logs a mapped code. The UNPAIR action removes the saved controller's bond and
 * closes.
 */
package com.google.vr.vrcore.daydream;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.vr.vrcore.application.VrCoreApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseActivity;
import unnamed.BeaconSignal;
import unnamed.BleScanner;
import unnamed.BondStateReceiver;
import unnamed.CompatUtils;
import unnamed.ControllerConnectionCallback;
import unnamed.ControllerDriver;
import unnamed.ControllerDriverFactory;
import com.google.common.logging.nano.ControllerEvent;
import unnamed.ControllerInfo;
import unnamed.DefaultDeviceParams;
import com.google.common.logging.nano.EventDetails;
import unnamed.AppInfoClient;
import unnamed.FeatureFlags;
import unnamed.MaintenanceLock;
import unnamed.PairButtonClickListener;
import unnamed.PairingTimeoutTask;
import unnamed.ScanListener;
import unnamed.SettingsGestureTouchListener;
import unnamed.SettingsStore;
import unnamed.StringIds;
import unnamed.ViewIds;
import unnamed.ViewState;

/**
 * Finds and pairs with Daydream controllers.
 */
public class PairingActivity extends BaseActivity {
  public static final String TAG = PairingActivity.class.getSimpleName();

  /**
   * Bound to the looper of the thread running onCreate; onBonded posts the pairing timeout to it.
   */
  public Handler handler;
  public VrCoreApplication application;
  public AppInfoClient eventLogger;
  public SettingsStore prefs;

  private MaintenanceLock maintenanceLock;

  public BluetoothAdapter bluetoothAdapter;
  private ControllerDriverFactory scanner;

  private boolean receiverRegistered;
  public ViewState cornerTapDetector;

  /**
   * When set, names a controller whose bond onBonded removes once a different controller has
   * bonded.
   */
  public String oldAddress;

  private Animation scanAnimation;
  private TextView debugText;

  /**
   * STATE_EMPTY after onPause, which makes updateUi do nothing.
   */
  public int state = STATE_EMPTY;
  private long startTimeMs = -1;

  public static final int STATE_EMPTY = 0;
  public static final int STATE_SCANNING = 1;
  public static final int STATE_PAIRING = 2;
  public static final int STATE_CONNECTING = 3;
  public static final int STATE_DONE = 4;
  public static final int STATE_ERROR = 5;

  /**
   * Internal pairing errors; showError maps each to the code it logs.
   */
  public static final int ERROR_NO_BLUETOOTH_SUPPORT = 100;
  public static final int ERROR_NO_CONTROLLER_FOUND = 101;
  public static final int ERROR_PAIRING_REQUEST_FAILED = 102;
  public static final int ERROR_PAIRING_FAILED = 103;
  public static final int ERROR_CONNECTION_FAILED = 104;
  public static final int ERROR_CONNECTION_TIMEOUT = 105;

  /**
   * Supplies the deviceAddress and driverName that onBonded saves and connects to.
   */
  public BeaconSignal pairingTarget;
  /**
   * Holds every scanner created in startScan, including ones that failed to start, so onPause
   * stops and clears them all.
   */
  public List<BleScanner> scanCallbacks = new ArrayList<>();
  /**
   * Whether this map is empty decides which scanning views updateUi shows.
   */
  public Map foundControllers = new HashMap<>();

  /**
   * Registered in onResume only when Bluetooth is on, and tracked by receiverRegistered so onPause
   * unregisters only what was registered.
   */
  private final BroadcastReceiver bondReceiver = new BondStateReceiver(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    handler = new Handler();
    // Keeps values already set and only fills in missing ones.
    application = (application != null) ? application : VrCoreApplication.fromActivity(this);
    eventLogger = application.componentRegistry;
    prefs = (prefs != null) ? prefs : new SettingsStore(this);
    bluetoothAdapter =
        (bluetoothAdapter != null) ? bluetoothAdapter : BluetoothAdapter.getDefaultAdapter();
    scanner = (scanner != null) ? scanner : new ControllerDriverFactory();
    setContentView(StringIds.pairingLayout);
    debugText = (TextView) findViewById(ViewIds.debugText);
    debugText.setVisibility(FeatureFlags.isDogfoodFlagE ? View.VISIBLE : View.GONE);
    showDebugInfo("Scanning...");
    Intent intent = getIntent();
    // finish() does not return, so the layout and listener setup below still runs for UNPAIR.
    if (intent != null && "com.google.intent.action.vr.controller.UNPAIR".equals(intent.getAction())) {
      String curIdentity = prefs.getDeviceIdentity();
      if (curIdentity == null) {
        Log.w(TAG, "No paired controller to unpair.");
      } else {
        unpair(curIdentity);
        // Clears the saved identity after removing the bond.
        prefs.saveDeviceIdentity(null, null);
        String curIdentityString = String.valueOf(curIdentity);
        if (curIdentityString.length() != 0) {
          "Unpaired: ".concat(curIdentityString);
        } else {
          new String("Unpaired: ");
        }
      }
      finish();
    }

    getWindow().addFlags(128);
    // Zero resources disable the open transition animation.
    overridePendingTransition(0, 0);

    scanAnimation = AnimationUtils.loadAnimation(this, CompatUtils.scanAnimation);

    findViewById(ViewIds.pairButton).setOnClickListener(new PairButtonClickListener(this));

    // Corner-tap detection is enabled only for PAIR_DON and only when its view exists in the
    // layout.
    if ("com.google.intent.action.vr.controller.PAIR_DON".equals(getIntent().getAction())) {
      View cornerTapView = findViewById(ViewIds.cornerTapView);
      if (cornerTapView != null) {
        cornerTapDetector = new ViewState(cornerTapView);
        cornerTapView.setOnTouchListener(new SettingsGestureTouchListener(this));
      } else {
        Log.e(TAG, "Can't enable corner tap detection: view missing.");
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();

    // An unknown action is only logged; the flow continues as usual.
    if (!"com.google.intent.action.vr.controller.PAIR_NEW".equals(getIntent().getAction())
        && !"com.google.intent.action.vr.controller.PAIR_DON".equals(getIntent().getAction())
        && !"com.google.intent.action.vr.controller.UNPAIR".equals(getIntent().getAction())) {
      Log.w(
          TAG,
          String.valueOf(getIntent().getAction()).length() != 0
              ?
              "PairingActivity has unknown Intent action: ".concat(
                  String.valueOf(getIntent().getAction()))
              :
              new String("PairingActivity has unknown Intent action: "));
    }

    if (prefs.shouldSkipDon()
        && "com.google.intent.action.vr.controller.PAIR_DON".equals(getIntent().getAction())) {
      Log.w(TAG, "Finishing because Skip DON is on.");
      finish();
      return;
    }
    // With no adapter, only the debug text reports the problem; no lock, receiver or scan is
    // started.
    if (bluetoothAdapter == null) {
      Log.e(TAG, "Device does not support Bluetooth.");
      showDebugInfo("Error: no bluetooth support.");
    } else if (!bluetoothAdapter.isEnabled()) {
      // If the user accepts, onResume runs again on return and takes the last branch. A decline is
      // handled in onActivityResult.
      startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 9000);
    } else {
      // Each onResume that reaches here takes a lock that the matching onPause releases.
      maintenanceLock = application.controllerState.acquireMaintenanceLock("PairingActivity");
      IntentFilter intentFilter = new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED");
      registerReceiver(bondReceiver, intentFilter);
      receiverRegistered = true;
      startScan();
    }
  }

  @Override
  protected void onPause() {
    if (receiverRegistered) {
      unregisterReceiver(bondReceiver);
      receiverRegistered = false;
    }
    // Set before the scanners stop, so callbacks arriving during teardown find no active flow.
    state = STATE_EMPTY;
    for (BleScanner scanCallback : scanCallbacks) {
      scanCallback.stopScanning();
    }
    scanCallbacks.clear();
    if (maintenanceLock != null) {
      maintenanceLock.release();
      maintenanceLock = null;
    }
    super.onPause();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A declined enable request ends the flow instead of asking again in onResume.
    if (requestCode == 9000 && resultCode != RESULT_OK) {
      Log.w(TAG, "Bluetooth was not enabled.");
      finish();
    }
  }

  @Override
  public void onBackPressed() {
    if ("com.google.intent.action.vr.controller.PAIR_NEW".equals(getIntent().getAction())) {
      super.onBackPressed();
    }
  }

  /**
   * Restarts timing, clears the previous target and results, then starts one scanner per driver
   * name. For example, if one driver returns error 2 and another returns 0, scanning goes on; the
   * error shows only when no driver returns 0.
   */
  public final void startScan() {
    startTimeMs = SystemClock.elapsedRealtime();
    eventLogger.logEvent(7058, buildBaseEvent());
    state = STATE_SCANNING;
    pairingTarget = null;
    foundControllers.clear();
    updateUi();

    boolean isScanningStarted = false;

    for (String driverName : ControllerDriverFactory.getAvailableDriverNames()) {
      BleScanner driver =
          ControllerDriverFactory.createDriverByName(this, driverName);
      if (driver != null) {
        scanCallbacks.add(driver);
        int scanErrorCode = driver.startScanning(new ScanListener(this, driverName));
        if (0 == scanErrorCode) {
          isScanningStarted = true;
        } else {
          Log.w(TAG, new StringBuilder(44).append("Failed to start scanning, error #").append(scanErrorCode).toString());
        }
      }
    }

    if (!isScanningStarted) {
      showError(ERROR_NO_BLUETOOTH_SUPPORT);
    }
  }

  /**
   * Requires pairingTarget to be set. The identity is saved before connecting, so the new pairing
   * is stored even if the connection then fails.
   */
  public final void onBonded() {
    String pairingTargetString = String.valueOf(pairingTarget);
    new StringBuilder(23 + String.valueOf(pairingTargetString).length())
        .append("Bonded successfully to ")
        .append(pairingTargetString);
    prefs.saveDeviceIdentity(pairingTarget.deviceAddress, pairingTarget.driverName);

    // Rebonding the same address keeps its bond; only a different old address is unbonded.
    if (oldAddress != null && !oldAddress.equals(pairingTarget.deviceAddress)) {
      // Remove the bond of the previously paired controller.
      String oldAddressString = String.valueOf(oldAddress);
      if (oldAddressString.length() != 0) {
        "Unpairing old controller: ".concat(oldAddressString);
      } else {
        new String("Unpairing old controller: ");
      }
      unpair(oldAddress);
      oldAddress = null;
    }

    // Writes the default device parameters for the application's settings each time a controller
    // bonds.
    prefs.writeDeviceParams(DefaultDeviceParams.getDeviceParams(application.getAppSettings()));

    state = STATE_CONNECTING;
    updateUi();
    ControllerDriver controller = scanner.createDriver(
        this.application, pairingTarget.driverName, pairingTarget.deviceAddress);
    // A driver that refuses to start fails with ERROR_CONNECTION_FAILED and never arms the
    // timeout.
    if (!controller.start(new ControllerConnectionCallback(this))) {
      Log.e(TAG, "Failed to connect to controller.");
      showError(ERROR_CONNECTION_FAILED);
      return;
    }

    // PairingTimeoutTask receives the driver, so it can act on this connection after 5000 ms.
    handler.postDelayed(new PairingTimeoutTask(this, controller), 5000);
  }

  /**
   * Maps the internal error to a logged code and logs it with the time since the scan started. For
   * example, ERROR_PAIRING_FAILED (103) is logged as 104. An unknown error is logged with code 0.
   * The screen then switches to the error view.
   */
  public final void showError(int err) {
    Log.e(TAG, String.valueOf(errorName(err)).length() != 0 ? "Pairing error: ".concat(
        String.valueOf(errorName(err))) : new String("Pairing error: "));
    ControllerEvent durationEvent = buildDurationEvent();
    EventDetails eventDetails = durationEvent.details;
    int pairErrorCode = 0;
    switch (err) {
      case ERROR_NO_BLUETOOTH_SUPPORT:
        pairErrorCode = 116;
        break;
      case ERROR_NO_CONTROLLER_FOUND:
        pairErrorCode = 110;
        break;
      case ERROR_PAIRING_REQUEST_FAILED:
        pairErrorCode = 117;
        break;
      case ERROR_PAIRING_FAILED:
        pairErrorCode = 104;
        break;
      case ERROR_CONNECTION_FAILED:
        pairErrorCode = 105;
        break;
      case ERROR_CONNECTION_TIMEOUT:
        pairErrorCode = 112;
        break;
      default:
        Log.e(TAG, String.valueOf(errorName(err)).length() != 0 ? "Invalid Pairing error code ".concat(
            String.valueOf(errorName(err))) : new String("Invalid Pairing error code "));
        break;
    }
    eventDetails.errorCode = pairErrorCode;
    eventLogger.logEvent(7057, durationEvent);
    errorName(err);
    state = STATE_ERROR;
    updateUi();
  }

  /**
   * Bases the event on the controller state's battery status source and adds the stored last
   * controller revision.
   */
  private final ControllerEvent buildBaseEvent() {
    ControllerEvent info =
        ControllerInfo.toProto(application.controllerState.batteryStatusSource);
    info.details.controllerInfo.controllerVersion = prefs.getLastDeviceId();
    return info;
  }

  public final ControllerEvent buildDurationEvent() {
    ControllerEvent info = buildBaseEvent();
    info.durationMs = SystemClock.elapsedRealtime() - startTimeMs;
    return info;
  }

  /**
   * STATE_CONNECTING only updates the debug text and leaves the views from STATE_PAIRING;
   * STATE_EMPTY changes nothing.
   */
  public final void updateUi() {
    switch (state) {
      case STATE_EMPTY:
        break;
      case STATE_SCANNING:
        findViewById(ViewIds.foundLayout).setVisibility(
            foundControllers.isEmpty() ? View.GONE : View.VISIBLE);
        findViewById(ViewIds.scanningLayout).setVisibility(
            foundControllers.isEmpty() ? View.VISIBLE : View.GONE);
        View animView = findViewById(ViewIds.scanAnimationView);
        // The animation is set again only when it is not already attached, so repeated scan
        // updates do not restart it.
        if (foundControllers.isEmpty()) {
          if (animView.getAnimation() != scanAnimation) {
            animView.setAnimation(scanAnimation);
          }
        } else {
          animView.clearAnimation();
        }
        findViewById(ViewIds.pairedView).setVisibility(View.GONE);
        findViewById(ViewIds.errorView).setVisibility(View.GONE);
        showDebugInfo(new StringBuilder(31).append("Scanning... [").append(foundControllers.size()).append(" found]").toString());
        break;
      case STATE_PAIRING:
        findViewById(ViewIds.foundLayout).setVisibility(View.VISIBLE);
        findViewById(ViewIds.scanningLayout).setVisibility(View.GONE);
        findViewById(ViewIds.scanAnimationView).clearAnimation();
        findViewById(ViewIds.pairedView).setVisibility(View.GONE);
        findViewById(ViewIds.errorView).setVisibility(View.GONE);
        showDebugInfo(
            new StringBuilder(9 + String.valueOf(pairingTarget).length())
                .append("Pairing: ")
                .append(pairingTarget)
                .toString());
        break;
      case STATE_CONNECTING:
        showDebugInfo(new StringBuilder(12 + String.valueOf(pairingTarget).length()).append(
            "Connecting: ").append(pairingTarget).toString());
        break;
      case STATE_DONE:
        findViewById(ViewIds.foundLayout).setVisibility(View.GONE);
        findViewById(ViewIds.scanningLayout).setVisibility(View.GONE);
        findViewById(ViewIds.scanAnimationView).clearAnimation();
        findViewById(ViewIds.pairedView).setVisibility(View.VISIBLE);
        findViewById(ViewIds.errorView).setVisibility(View.GONE);
        showDebugInfo(
            new StringBuilder(8 + String.valueOf(pairingTarget).length())
                .append("Paired: ")
                .append(pairingTarget)
                .toString());
        break;
      case STATE_ERROR:
        findViewById(ViewIds.foundLayout).setVisibility(View.GONE);
        findViewById(ViewIds.scanningLayout).setVisibility(View.GONE);
        findViewById(ViewIds.scanAnimationView).clearAnimation();
        findViewById(ViewIds.pairedView).setVisibility(View.GONE);
        findViewById(ViewIds.errorView).setVisibility(View.VISIBLE);
        break;
      default:
        Log.w(TAG, new StringBuilder(26).append("Invalid state: ").append(state).toString());
        showDebugInfo("");
        break;
    }
  }

  /**
   * Calls BluetoothDevice's removeBond through reflection. Any failure, such as an invalid address
   * or a missing method, is logged and ignored.
   */
  private void unpair(String address) {
    String addressString = String.valueOf(address);
    if (addressString.length() != 0) {
      "Unpairing: ".concat(addressString);
    } else {
      new String("Unpairing: ");
    }
    try {
      BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
      device.getClass().getMethod("removeBond").invoke(device);
    } catch (Throwable th) {
      Log.w(TAG, "Failed to unbond.", th);
    }
  }

  /**
   * Names BluetoothDevice bond states 10, 11 and 12; other values are shown with their number.
   */
  public static String bondStateName(int state) {
    switch (state) {
      case 10:
        return "BOND_NONE";
      case 11:
        return "BOND_BONDING";
      case 12:
        return "BOND_BONDED";
      default:
        return new StringBuilder(33).append("[unknown bond state: ").append(state).append("]").toString();
    }
  }

  private static String errorName(int err) {
    switch (err) {
      case ERROR_NO_BLUETOOTH_SUPPORT:
        return "ERROR_NO_BLUETOOTH_SUPPORT";
      case ERROR_NO_CONTROLLER_FOUND:
        return "ERROR_NO_CONTROLLER_FOUND";
      case ERROR_PAIRING_REQUEST_FAILED:
        return "ERROR_PAIRING_REQUEST_FAILED";
      case ERROR_PAIRING_FAILED:
        return "ERROR_PAIRING_FAILED";
      case ERROR_CONNECTION_FAILED:
        return "ERROR_CONNECTION_FAILED";
      case ERROR_CONNECTION_TIMEOUT:
        return "ERROR_CONNECTION_TIMEOUT";
      default:
        return new StringBuilder(33).append("[unknown error code: ").append(err).append("]").toString();
    }
  }

  /**
   * Writes only when the debug flag is on, matching the view's visibility set in onCreate.
   */
  private final void showDebugInfo(String debugInfo) {
    if (FeatureFlags.isDogfoodFlagE) {
      String debugInfoString = String.valueOf(debugInfo);
      debugText.setText(
          debugInfoString.length() != 0 ? "DEBUG INFO: ".concat(debugInfoString) : new String("DEBUG INFO: "));
    }
  }
}
