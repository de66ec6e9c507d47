/*
 * Tracks cellular and Wi-Fi status, reduces each to a display state enum plus the Wi-Fi SSID, and
 * pushes them to native. start registers the receivers and phone-state listener that the granted
 * permissions allow, computes both states and sends them once; stop undoes the same registrations.
 * The synchronized setters store the latest ServiceState and SignalStrength, and updateCellState
 * reads them under the same lock. updateCellState and updateWifiState rebuild cellState and
 * wifiState before notifyStateChanged sends them, and nothing reaches native while nativeHandle is
 * zero.
 */
package com.google.vr.internal.lullaby;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;

import unnamed.AirplaneModeReceiver;
import unnamed.CellState;
import unnamed.CellStateListener;
import unnamed.ConnectivityReceiver;
import unnamed.WifiState;

/**
 * Receives network state updates from Android and converts them to display
 * states that are sent to native.
 */
public class NetworkDisplaySystem {
    private static final String TAG = "NetworkDisplaySystem";

    private Context context;
    private BroadcastReceiver connectivityReceiver;
    private BroadcastReceiver airplaneModeReceiver;
    private PhoneStateListener phoneStateListener;

    /**
     * Zero means no native peer yet; until it is non-zero, notifyStateChanged drops updates rather
     * than queuing them.
     */
    public long nativeHandle = 0;
    /**
     * Both stay null until their setter is called, and updateCellState reports kCellNoSignal while
     * either is null.
     */
    private ServiceState serviceState = null;
    private SignalStrength signalStrength = null;

    /**
     * Initial values reported if nothing has been computed; each update method overwrites its own
     * field on every path except the default branch of the Wi-Fi state switch.
     */
    private CellState cellState = CellState.kCellUnknown;
    private WifiState wifiState = WifiState.kWifiUnknown;
    private String wifiSsid = "";
    /**
     * Guards start and stop, so repeated calls neither register twice nor unregister receivers
     * that were never registered.
     */
    private boolean running = false;

    public NetworkDisplaySystem(Context context) {
        Log.i(TAG, "NetworkDisplaySystem Created.");
        this.context = context;
        connectivityReceiver = new ConnectivityReceiver(this);
        airplaneModeReceiver = new AirplaneModeReceiver(this);
        // The receivers and the listener are built once here and reused across every start/stop
        // cycle.
        phoneStateListener = new CellStateListener(this);
    }

    public final void start() {
        if (!running) {
            running = true;
            // The connectivity receiver needs both permissions, while the airplane-mode receiver
            // and telephony listening need only ACCESS_NETWORK_STATE; stop repeats the same checks
            // to decide what to unregister.
            boolean hasWifiPermission = hasPermission(Manifest.permission.ACCESS_WIFI_STATE);
            boolean hasAccessNetworkPermission = hasPermission(Manifest.permission
                    .ACCESS_NETWORK_STATE);
            if (hasWifiPermission && hasAccessNetworkPermission) {
                IntentFilter wifiIntentFilter = new IntentFilter();
                wifiIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                wifiIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                context.registerReceiver(connectivityReceiver, wifiIntentFilter);
            }
            if (hasAccessNetworkPermission) {
                IntentFilter filter = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
                context.registerReceiver(airplaneModeReceiver, filter);
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                        Context.TELEPHONY_SERVICE);
                // Subscribes to both service-state and signal-strength callbacks, the two inputs
                // updateCellState needs before it can report a signal level.
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SERVICE_STATE
                        | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
            }
            // States are computed at once instead of waiting for the first broadcast; before any
            // phone-state callback arrives, a phone with a SIM outside airplane mode comes out as
            // kCellNoSignal.
            updateCellState();
            updateWifiState();
            notifyStateChanged();
        }
    }

    public final void stop() {
        if (running) {
            // Cleared first, so a later start performs a full registration again.
            running = false;
            boolean hasWifiPermission = hasPermission(Manifest.permission.ACCESS_WIFI_STATE);
            boolean hasAccessNetworkPermission = hasPermission(Manifest.permission
                    .ACCESS_NETWORK_STATE);
            if (connectivityReceiver != null && hasWifiPermission && hasAccessNetworkPermission) {
                context.unregisterReceiver(connectivityReceiver);
            }
            if (hasAccessNetworkPermission) {
                if (airplaneModeReceiver != null) {
                    context.unregisterReceiver(airplaneModeReceiver);
                }
                if (phoneStateListener != null) {
                    TelephonyManager telephonyManager = (TelephonyManager)
                            context.getSystemService(Context.TELEPHONY_SERVICE);
                    // LISTEN_NONE removes every subscription this listener holds with the
                    // telephony service.
                    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                }
            }
        }
    }

    public final synchronized void setServiceState(ServiceState serviceState) {
        this.serviceState = serviceState;
    }

    public final synchronized void setSignalStrength(SignalStrength signalStrength) {
        this.signalStrength = signalStrength;
    }

    /**
     * Checks conditions in priority order and stops at the first match: missing permission,
     * airplane mode, no phone radio, absent SIM, missing callbacks or no service, and finally the
     * signal level. Example: airplane mode on with no SIM yields kCellAirplane, because that check
     * comes first.
     */
    public final synchronized void updateCellState() {
        // Check for ACCESS_NETWORK_STATE permission
        if (!hasPermission(Manifest.permission.ACCESS_NETWORK_STATE)) {
            cellState = CellState.kCellUnknown;
            return;
        }

        // Check if in Airplane Mode
        boolean isInAirplaneMode = Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) == 1;
        // The setting is read with a default of 0, so a missing value counts as airplane mode off.
        if (isInAirplaneMode) {
            cellState = CellState.kCellAirplane;
            return;
        }

        // Check if device is a Phone
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
            cellState = CellState.kCellNotAPhone;
            return;
        }

        // Check if SIM Card is inserted
        if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
            cellState = CellState.kCellNoSim;
            return;
        }

        // Without service state, signal strength or service, report no signal
        if (serviceState == null || signalStrength == null
                ||
                // Check if Service is available
                serviceState.getState() != ServiceState.STATE_IN_SERVICE) {
            cellState = CellState.kCellNoSignal;
            if (serviceState != null && serviceState.getState() != ServiceState.STATE_IN_SERVICE) {
                // The message is built but never logged
                int cellServiceState = serviceState.getState();
                new StringBuilder(62).append("Could not determine cell state: cellServiceState = ")
                        .append(cellServiceState);
            }
            return;
        }

        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getLevel returns a bar count; only 0 to 4 map to display states, and any other value
        // becomes kCellUnknown in the switch below.
        int cellSignalStrength = signalStrength.getLevel();
        boolean isMobileNetworkConnected = false;
        boolean mobileNetworkFound = false;

        // Only the first mobile-type network in the list decides data connectivity, because the
        // loop breaks there and later entries are never examined.
        for (Network capableNetwork : cm.getAllNetworks()) {
            NetworkInfo networkInfo = cm.getNetworkInfo(capableNetwork);
            int networkType = networkInfo.getType();
            if (networkType == ConnectivityManager.TYPE_MOBILE ||
                    networkType == ConnectivityManager.TYPE_MOBILE_MMS ||
                    networkType == ConnectivityManager.TYPE_MOBILE_SUPL ||
                    networkType == ConnectivityManager.TYPE_MOBILE_DUN ||
                    networkType == ConnectivityManager.TYPE_MOBILE_HIPRI) {
                mobileNetworkFound = true;
                isMobileNetworkConnected = networkInfo.isConnected();
                break;
            }
        }

        // With no mobile network listed at all, the plain level is shown without the no-data
        // variant. Example: level 3 with no mobile entry gives kCell3, while level 3 with a mobile
        // entry that is not connected gives kCell3NoData.
        if (!mobileNetworkFound) {
            isMobileNetworkConnected = true;
        }

        switch (cellSignalStrength) {
            case 0:
                cellState = (isMobileNetworkConnected) ? CellState.kCell0 : CellState.kCell0NoData;
                break;
            case 1:
                cellState = (isMobileNetworkConnected) ? CellState.kCell1 : CellState.kCell1NoData;
                break;
            case 2:
                cellState = (isMobileNetworkConnected) ? CellState.kCell2 : CellState.kCell2NoData;
                break;
            case 3:
                cellState = (isMobileNetworkConnected) ? CellState.kCell3 : CellState.kCell3NoData;
                break;
            case 4:
                cellState = (isMobileNetworkConnected) ? CellState.kCell4 : CellState.kCell4NoData;
                break;
            default:
                Log.i(
                        TAG, "Unexpected Cell Signal Strength detected, should be in range 0 - 4");
                cellState = CellState.kCellUnknown;
                break;
        }
    }

    /**
     * Maps the Wi-Fi radio state to a display state and clears the SSID on every outcome except an
     * enabled radio with connection info, where updateWifiSignal sets both fields.
     */
    public final synchronized void updateWifiState() {
        boolean hasWifiPermission = hasPermission(Manifest.permission.ACCESS_WIFI_STATE);
        boolean hasAccessNetworkPermission = hasPermission(Manifest.permission
                .ACCESS_NETWORK_STATE);
        // Check for Wifi and Access Network Permissions
        if (!hasWifiPermission || !hasAccessNetworkPermission) {
            wifiState = WifiState.kWifiUnknown;
            wifiSsid = "";
            return;
        }

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // getSystemService can return null, and that case is reported as unknown instead of being
        // dereferenced.
        if (wifiManager == null) {
            wifiState = WifiState.kWifiUnknown;
            wifiSsid = "";
            return;
        }

        switch (wifiManager.getWifiState()) {
            case WifiManager.WIFI_STATE_ENABLING:
                wifiState = WifiState.kWifiEnabling;
                wifiSsid = "";
                break;
            case WifiManager.WIFI_STATE_ENABLED:
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo == null) {
                    wifiState = WifiState.kWifiDisconnected;
                    wifiSsid = "";
                } else {
                    updateWifiSignal(wifiInfo);
                }
                break;
            case WifiManager.WIFI_STATE_DISABLING:  // intentional fall-through
            case WifiManager.WIFI_STATE_DISABLED:
                wifiState = WifiState.kWifiDisabled;
                wifiSsid = "";
                break;
            case WifiManager.WIFI_STATE_UNKNOWN:
                wifiState = WifiState.kWifiUnknown;
                wifiSsid = "";
                break;
            // Any other value keeps the previous wifiState and wifiSsid unchanged.
            default:
                break;
        }
    }

    /**
     * Called only from updateWifiState, which already holds the lock; Java monitors are reentrant,
     * so the nested synchronized entry does not block.
     */
    private synchronized void updateWifiSignal(WifiInfo wifiInfo) {
        final int MAX_WIFI_SIGNAL_LEVEL = 5;

        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The SSID is stored before the network check, and it is cleared again if no Wi-Fi network
        // is found.
        wifiSsid = wifiInfo.getSSID();
        // calculateSignalLevel spreads the RSSI over MAX_WIFI_SIGNAL_LEVEL levels, giving 0 to 4
        // here, which is the range the switch below covers.
        int wifiSignalLevel = WifiManager.calculateSignalLevel(
                wifiInfo.getRssi(), MAX_WIFI_SIGNAL_LEVEL);
        boolean isWifiConnected = false;
        boolean wifiNetworkFound = false;

        // As on the cell path, the first Wi-Fi entry alone decides whether data is connected.
        for (Network capableNetwork : cm.getAllNetworks()) {
            NetworkInfo networkInfo = cm.getNetworkInfo(capableNetwork);
            int networkType = networkInfo.getType();
            if (networkType == ConnectivityManager.TYPE_WIFI) {
                wifiNetworkFound = true;
                isWifiConnected = networkInfo.isConnected();
                break;
            }
        }

        // Unlike the cell path, a missing Wi-Fi network is shown as enabling, not as a connected
        // level. Example: an RSSI mapped to level 2 with a connected Wi-Fi entry gives kWifi2, and
        // the same level with that entry disconnected gives kWifi2NoData.
        if (!wifiNetworkFound) {
            // Network has not connected yet
            wifiState = WifiState.kWifiEnabling;
            wifiSsid = "";
            return;
        }
        switch (wifiSignalLevel) {
            case 0:
                wifiState = (isWifiConnected) ? WifiState.kWifi0 : WifiState.kWifi0NoData;
                break;
            case 1:
                wifiState = (isWifiConnected) ? WifiState.kWifi1 : WifiState.kWifi1NoData;
                break;
            case 2:
                wifiState = (isWifiConnected) ? WifiState.kWifi2 : WifiState.kWifi2NoData;
                break;
            case 3:
                wifiState = (isWifiConnected) ? WifiState.kWifi3 : WifiState.kWifi3NoData;
                break;
            case 4:
                wifiState = (isWifiConnected) ? WifiState.kWifi4 : WifiState.kWifi4NoData;
                break;
            default:
                Log.i(
                        TAG, "Unexpected Wifi Signal Strength detected, should be in range 0 - 4");
                wifiState = WifiState.kWifiUnknown;
                break;
        }
    }

    /**
     * Native receives the int value field of each enum; the enum names appear only in the log
     * line.
     */
    public final synchronized void notifyStateChanged() {
        if (nativeHandle != 0) {
            String cellString = String.valueOf(cellState);
            String wifiString = String.valueOf(wifiState);
            Log.i(
                    TAG, new StringBuilder(
                            38 + String.valueOf(cellString).length() + String.valueOf(wifiString)
                                    .length() + String.valueOf(wifiSsid).length())
                            .append("NetworkDisplaySystem state changed: ")
                            .append(cellString).append(" ")
                            .append(wifiString).append(" ")
                            .append(wifiSsid).toString());
            nativeSendNetworkStateChangedEvent(nativeHandle, cellState.value, wifiState.value, wifiSsid);
        } else {
            Log.i(TAG, "NetworkDisplaySystem has not been fully initialized yet - "
                    + "ignoring display update.");
        }
    }

    /**
     * Checks against this process's own pid and uid, so the answer reflects what the running app
     * holds at the moment of the call.
     */
    private final boolean hasPermission(String permission) {
        int res = context.checkPermission(
                permission, android.os.Process.myPid(), android.os.Process.myUid());
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    private native void nativeSendNetworkStateChangedEvent(long nativeHandle, int networkState,
                                                           int wifiState, String wifiSsid);
}
