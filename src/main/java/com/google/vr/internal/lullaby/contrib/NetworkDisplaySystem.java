/*
 * Tracks cell and wifi status as small integer codes and forwards them, with the current wifi
 * SSID, to native code through a registry handle. The receivers and phone listener built in the
 * constructor are each given this instance. startListening registers them according to the granted
 * permissions, and setServiceState and setSignalStrength store the telephony state that
 * updateCellState reads. Each update method recomputes one code from platform services.
 * notifyStateChanged logs both codes by name and sends them shifted to zero-based values, but
 * nothing is sent until initialize has supplied a registry. The update, notify and setter methods
 * share the instance lock.
 */
package com.google.vr.internal.lullaby.contrib;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.vr.internal.lullaby.Registry;

import unnamed.NetworkChangeReceiver;
import unnamed.NetworkPhoneStateListener;
import unnamed.NetworkStateReceiver;

public class NetworkDisplaySystem {
  /**
   * Stays null until initialize runs; while it is null, notifyStateChanged only logs and drops the
   * update.
   */
  private Registry registry;
  private final Context context;
  private final BroadcastReceiver connectivityReceiver;
  private final BroadcastReceiver airplaneReceiver;
  private final PhoneStateListener phoneStateListener;
  /**
   * Telephony snapshots stored by the setters. Both stay null until the first callback, and while
   * either is null updateCellState lands in the no-signal code 5 unless an earlier check matches.
   */
  private ServiceState serviceState = null;
  private SignalStrength signalStrength = null;
  /**
   * Cell code runs from 1 to 15 and wifi code from 1 to 14, as named in notifyStateChanged; both
   * start at 1, the unknown state.
   */
  private int cellState;
  private int wifiState;
  private String wifiSsid;
  /**
   * Makes a repeated startListening without a stop do nothing, and likewise a repeated
   * stopListening.
   */
  private boolean listening;

  public NetworkDisplaySystem(Context context) {
    this.cellState = 1;
    this.wifiState = 1;
    this.wifiSsid = "";
    this.listening = false;
    Log.i("NetworkDisplaySystem", "NetworkDisplaySystem Created.");
    this.context = context;
    this.connectivityReceiver = new NetworkStateReceiver(this);
    this.airplaneReceiver = new NetworkChangeReceiver(this);
    this.phoneStateListener = new NetworkPhoneStateListener(this);
  }

  /**
   * Compares against PERMISSION_GRANTED (0) for this process's pid and uid. It is checked again on
   * every update, so a permission that is no longer held drops the code to unknown.
   */
  private final boolean hasPermission(String permission) {
    return this.context.checkPermission(permission, Process.myPid(), Process.myUid()) == 0;
  }

  public final void startListening() {
    if (!this.listening) {
      this.listening = true;
      boolean hasWifi = this.hasPermission("android.permission.ACCESS_WIFI_STATE");
      boolean hasNetwork = this.hasPermission("android.permission.ACCESS_NETWORK_STATE");
      // Wifi updates need both permissions; cell updates only need the network state one.
      if (hasNetwork) {
        if (hasWifi) {
          IntentFilter connectivityFilter = new IntentFilter();
          connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
          connectivityFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
          this.context.registerReceiver(this.connectivityReceiver, connectivityFilter);
        }
        IntentFilter connectionFilter = new IntentFilter("android.intent.action.AIRPLANE_MODE");
        this.context.registerReceiver(this.airplaneReceiver, connectionFilter);
        TelephonyManager telephonyManager = (TelephonyManager) this.context
            .getSystemService(Context.TELEPHONY_SERVICE);
        // These callbacks are what feed serviceState and signalStrength; without this registration
        // those fields stay null.
        telephonyManager.listen(this.phoneStateListener,
            PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
                | PhoneStateListener.LISTEN_SERVICE_STATE);
      }
      // An immediate refresh and notify give native code a starting state without waiting for the
      // first broadcast; the notify is dropped if initialize has not run yet.
      this.updateCellState();
      this.updateWifiState();
      this.notifyStateChanged();
    }
  }


  @Deprecated
  public final void initialize(long registryPointer) {
    if (registryPointer == 0L) {
      throw new RuntimeException("Registry pointer must not be empty on initialization.");
    } else {
      this.registry = new Registry(registryPointer);
      this.updateCellState();
      this.updateWifiState();
      this.notifyStateChanged();
    }
  }

  /**
   * Permissions are read again here rather than remembered from startListening, so which receivers
   * get unregistered depends on what is granted at stop time.
   */
  public final void stopListening() {
    if (this.listening) {
      this.listening = false;
      boolean hasWifi = this.hasPermission("android.permission.ACCESS_WIFI_STATE");
      boolean hasNetwork = this.hasPermission("android.permission.ACCESS_NETWORK_STATE");
      // The connectivity receiver is unregistered only when both permissions are held. Whenever
      // network state permission is missing, the method returns before the airplane receiver and
      // phone listener, with listening already cleared.
      if (this.connectivityReceiver != null && hasWifi) {
        if (!hasNetwork) {
          return;
        }
        this.context.unregisterReceiver(this.connectivityReceiver);
      } else if (!hasNetwork) {
        return;
      }

      if (this.airplaneReceiver != null) {
        this.context.unregisterReceiver(this.airplaneReceiver);
      }
      if (this.phoneStateListener != null) {
        TelephonyManager telephonyManager = (TelephonyManager) this.context
            .getSystemService(Context.TELEPHONY_SERVICE);
        // LISTEN_NONE detaches the listener from all telephony events.
        telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_NONE);
      }
    }
  }

  /**
   * Checks run in a fixed order and the first match wins: no permission gives 1, airplane mode 2,
   * no phone radio (PHONE_TYPE_NONE) 3, absent SIM 4, an in-service state with a known signal
   * strength one of 6 to 15, and anything else 5.
   */
  public final synchronized void updateCellState() {
    if (!this.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
      this.cellState = 1;
    } else {
      ContentResolver resolver = this.context.getContentResolver();
      // Reads the global airplane_mode_on setting, treating a missing setting as 0.
      if (Settings.Global.getInt(resolver, "airplane_mode_on", 0) == 1) {
        this.cellState = 2;
      } else {
        TelephonyManager manager = (TelephonyManager) this.context
            .getSystemService(Context.TELEPHONY_SERVICE);
        if (manager.getPhoneType() == 0) {
          this.cellState = 3;
        } else if (manager.getSimState() == 1) {
          this.cellState = 4;
        } else if (this.serviceState != null && this.signalStrength != null
            && this.serviceState.getState() == 0) {
          ConnectivityManager connectivityManager = (ConnectivityManager) this.context
              .getSystemService(Context.CONNECTIVITY_SERVICE);
          int signalLevel;
          try {
            signalLevel = this.signalStrength.getLevel();
          } catch (SecurityException exception) {
            String error = String.valueOf(exception);
            Log.w("NetworkDisplaySystem", (new StringBuilder(35 + String
                .valueOf(error).length())).append("Failed to query cell connectivity: ")
                .append(error).toString());
            this.cellState = 1;
            return;
          }

          boolean hasConnectedCellularInterface = false;
          boolean isConnected = false;
          Network[] networks = connectivityManager.getAllNetworks();
          int count = networks.length;

          // Look for the first mobile network interface.
          for (int index = 0; index < count; ++index) {
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(networks[index]);
            if (networkInfo != null) {
              int type = networkInfo.getType();
              // Types 0, 2, 3, 4 and 5 are ConnectivityManager mobile types. Only the first
              // matching network is inspected, even if a later one is connected.
              if (type == 0 || type == 4 || type == 5 || type == 2 || type == 3) {
                hasConnectedCellularInterface = networkInfo.isConnected();
                isConnected = true;
                break;
              }
            }
          }

          // True when no mobile network was found or the one found is connected. For example,
          // level 3 with a connected mobile network, or with none found, gives 14 (kCell3); level
          // 3 with a disconnected one gives 9 (kCell3NoData).
          boolean connectedAndHasCellularConnection = !isConnected | hasConnectedCellularInterface;
          if (signalLevel == 0) {
            this.cellState = connectedAndHasCellularConnection ? 11 : 6;
          } else if (signalLevel == 1) {
            this.cellState = connectedAndHasCellularConnection ? 12 : 7;
          } else if (signalLevel == 2) {
            this.cellState = connectedAndHasCellularConnection ? 13 : 8;
          } else if (signalLevel == 3) {
            this.cellState = connectedAndHasCellularConnection ? 14 : 9;
          } else if (signalLevel == 4) {
            this.cellState = connectedAndHasCellularConnection ? 15 : 10;
          } else {
            Log.i("NetworkDisplaySystem",
                "Unexpected Cell Signal Strength detected, should be in range 0 - 4");
            this.cellState = 1;
          }
        } else {
          // Reached when a snapshot has not arrived yet or the service state is not in service.
          this.cellState = 5;
          if (this.serviceState != null && this.serviceState.getState() != 0) {
            int cellServiceState = this.serviceState.getState();
            String stateMessage = (new StringBuilder(62)).append(
                "Could not determine cell state: cellServiceState = ").append(cellServiceState)
                .toString();
          }
        }
      }
    }
  }

  /**
   * Called from updateWifiState only when wifi is enabled and connection info exists. The SSID is
   * stored first and kept unless no wifi network turns up in the loop.
   */
  private final synchronized void updateFromWifiInfo(WifiInfo wifiInfo) {
    ConnectivityManager connectivityManager = (ConnectivityManager) this.context
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    this.wifiSsid = wifiInfo.getSSID();
    int signalStrength = wifiInfo.getRssi();
    // Buckets the RSSI into levels 0 to 4, matching the five branches below.
    int signalLevel = WifiManager.calculateSignalLevel(signalStrength, 5);
    boolean isConnectedAndHasWifi = false;
    boolean isConnected = false;
    Network[] network = connectivityManager.getAllNetworks();
    int count = network.length;

    for (int index = 0; index < count; ++index) {
      Network network1 = network[index];
      NetworkInfo info;
      // Type 1 is TYPE_WIFI, and the first wifi network found decides between the connected and
      // no-data codes.
      if ((info = connectivityManager.getNetworkInfo(network1)) != null && info
          .getType() == 1) {
        isConnectedAndHasWifi = info.isConnected();
        isConnected = true;
        break;
      }
    }

    // When no wifi network is found, the state is set to 3 (kWifiDisconnected) and the SSID is
    // cleared.
    if (!isConnected) {
      this.wifiState = 3;
      this.wifiSsid = "";
    } else {
      // Level 2 on a connected wifi network gives 12 (kWifi2); on a found but disconnected one it
      // gives 7 (kWifi2NoData).
      if (signalLevel == 0) {
        this.wifiState = isConnectedAndHasWifi ? 10 : 5;
      } else if (signalLevel == 1) {
        this.wifiState = isConnectedAndHasWifi ? 11 : 6;
      } else if (signalLevel == 2) {
        this.wifiState = isConnectedAndHasWifi ? 12 : 7;
      } else if (signalLevel == 3) {
        this.wifiState = isConnectedAndHasWifi ? 13 : 8;
      } else if (signalLevel == 4) {
        this.wifiState = isConnectedAndHasWifi ? 14 : 9;
      } else {
        Log.i("NetworkDisplaySystem",
            "Unexpected Wifi Signal Strength detected, should be in range 0 - 4");
        this.wifiState = 1;
      }

    }
  }

  public final synchronized void notifyStateChanged() {
    if (this.registry != null) {
      String cellState;
      switch (this.cellState) {
        case 1:
          cellState = "kCellUnknown";
          break;
        case 2:
          cellState = "kCellAirplane";
          break;
        case 3:
          cellState = "kCellNotAPhone";
          break;
        case 4:
          cellState = "kCellNoSim";
          break;
        case 5:
          cellState = "kCellNoSignal";
          break;
        case 6:
          cellState = "kCell0NoData";
          break;
        case 7:
          cellState = "kCell1NoData";
          break;
        case 8:
          cellState = "kCell2NoData";
          break;
        case 9:
          cellState = "kCell3NoData";
          break;
        case 10:
          cellState = "kCell4NoData";
          break;
        case 11:
          cellState = "kCell0";
          break;
        case 12:
          cellState = "kCell1";
          break;
        case 13:
          cellState = "kCell2";
          break;
        case 14:
          cellState = "kCell3";
          break;
        case 15:
          cellState = "kCell4";
          break;
        default:
          // Codes outside the table appear in the log as the text null.
          cellState = "null";
          break;
      }

      String wifiState;
      switch (this.wifiState) {
        case 1:
          wifiState = "kWifiUnknown";
          break;
        case 2:
          wifiState = "kWifiDisabled";
          break;
        case 3:
          wifiState = "kWifiDisconnected";
          break;
        case 4:
          wifiState = "kWifiEnabling";
          break;
        case 5:
          wifiState = "kWifi0NoData";
          break;
        case 6:
          wifiState = "kWifi1NoData";
          break;
        case 7:
          wifiState = "kWifi2NoData";
          break;
        case 8:
          wifiState = "kWifi3NoData";
          break;
        case 9:
          wifiState = "kWifi4NoData";
          break;
        case 10:
          wifiState = "kWifi0";
          break;
        case 11:
          wifiState = "kWifi1";
          break;
        case 12:
          wifiState = "kWifi2";
          break;
        case 13:
          wifiState = "kWifi3";
          break;
        case 14:
          wifiState = "kWifi4";
          break;
        default:
          wifiState = "null";
          break;
      }

      String wifiSsid = this.wifiSsid;
      int cellStateLength = cellState.length();
      int wifiStateLength = wifiState.length();
      // String.valueOf turns a null SSID into the text null, so the length is computed without
      // failing.
      int wifiSsidLength = String.valueOf(wifiSsid).length();
      Log.i("NetworkDisplaySystem",
          (new StringBuilder(cellStateLength + 38 + wifiStateLength + wifiSsidLength))
          .append("NetworkDisplaySystem state changed: ").append(cellState)
          .append(" ").append(wifiState).append(" ").append(wifiSsid).toString());
      long network = this.registry.registryHandle;
      // Neither update method assigns 0, and a 0 here throws before the shift below could send -1.
      if (this.cellState == 0 || this.wifiState == 0) {
        throw new NullPointerException();
      }
      // Both codes are shifted down by one, so kCellUnknown (1) goes out as 0 and kCell4 (15) as
      // 14; kWifi4 (14) is sent as 13.
      this.nativeSendNetworkStateChangedEvent(network,
          this.cellState - 1, this.wifiState - 1, this.wifiSsid);
    } else {
      Log.i("NetworkDisplaySystem",
          "NetworkDisplaySystem has not been fully initialized yet - ignoring display update.");
    }

  }

  /**
   * Without both wifi and network state permissions, the result is unknown with an empty SSID.
   * Otherwise the WifiManager state picks the code: disabling or disabled give 2, enabling 4,
   * enabled defers to the connection info, and unknown gives 1.
   */
  public final synchronized void updateWifiState() {
    boolean hasWifi = this.hasPermission("android.permission.ACCESS_WIFI_STATE");
    boolean hasNetwork = this.hasPermission("android.permission.ACCESS_NETWORK_STATE");
    if (!hasWifi || !hasNetwork) {
      this.wifiState = 1;
      this.wifiSsid = "";
    } else {
      WifiManager wifiManager = (WifiManager) this.context
          .getSystemService(Context.WIFI_SERVICE);
      if (wifiManager != null) {
        // A state value outside these five cases leaves wifiState and wifiSsid as they were.
        switch (wifiManager.getWifiState()) {
          case WifiManager.WIFI_STATE_DISABLING:
            this.wifiState = 2;
            this.wifiSsid = "";
            return;
          case WifiManager.WIFI_STATE_DISABLED:
            this.wifiState = 2;
            this.wifiSsid = "";
            return;
          case WifiManager.WIFI_STATE_ENABLING:
            this.wifiState = 4;
            this.wifiSsid = "";
            return;
          case WifiManager.WIFI_STATE_ENABLED:
            WifiInfo wifiInfo;
            // Missing connection info counts as disconnected (3) without inspecting networks.
            if ((wifiInfo = wifiManager.getConnectionInfo()) == null) {
              this.wifiState = 3;
              this.wifiSsid = "";
            } else {
              this.updateFromWifiInfo(wifiInfo);
            }
            return;
          case WifiManager.WIFI_STATE_UNKNOWN:
            this.wifiState = 1;
            this.wifiSsid = "";
        }
      } else {
        this.wifiState = 1;
        this.wifiSsid = "";
      }
    }

  }

  private native void nativeSendNetworkStateChangedEvent(long registryHandle,
      int cellState, int wifiState, String wifiSsid);

  /**
   * Only stores the snapshot. Nothing is recomputed here; the next updateCellState uses it.
   */
  public final synchronized void setServiceState(ServiceState serviceState) {
    this.serviceState = serviceState;
  }

  public final synchronized void setSignalStrength(SignalStrength signalStrength) {
    this.signalStrength = signalStrength;
  }
}
