/*
 * Tracks wifi state and publishes it to a WifiInfoSink. register sets the sink's tap action,
 * registers a WifiReceiver whose broadcasts call refresh, and refreshes once; unregister undoes
 * this. refresh rebuilds one WifiStatus from the wifi wrapper and connectivity queries and
 * publishes that same instance every time. listener must be assigned before register or refresh
 * runs.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import com.google.vr.vrcore.R;

public final class WifiMonitor {

  private final BroadcastReceiver receiver;
  private final WifiStatus status;
  private final IntentFilter filter;
  private final ReceiverRegistrar connectivityManager;
  public final WifiManagerWrapper connectivity;
  private final ConnectivityQuery networkManager;
  private final Resources resources;
  public final DashboardSessionManager lifecycle;
  private final boolean hasWifiFeature;
  private boolean registered;
  public WifiInfoSink listener;

  public WifiMonitor(
      IntentFilter filter,
      WifiManagerWrapper connectivity,
      ConnectivityQuery networkManager,
      ReceiverRegistrar connectivityManager,
      Resources resources,
      FeatureFlags3 featureFlags3,
      DashboardSessionManager lifecycle) {
    status = new WifiStatus();
    receiver = new WifiReceiver(this);
    this.filter = filter;
    this.connectivity = connectivity;
    this.networkManager = networkManager;
    this.connectivityManager = connectivityManager;
    this.resources = resources;
    this.lifecycle = lifecycle;
    // hasWifiFeature is final, so device support is read only once for each monitor.
    hasWifiFeature = featureFlags3.isSupportedByDeviceCached();
  }

  final void register() {
    if (registered) {
      return;
    }
    registered = true;
    // The settings opener is chosen only when the device supports the feature and the static
    // FeatureFlags2.wifiSettingsEnabled is true; otherwise a tap toggles wifi. The static flag is
    // read again on each register.
    if (!hasWifiFeature || !FeatureFlags2.wifiSettingsEnabled) {
      listener.setAction(new WifiToggler(this));
    } else {
      listener.setAction(new WifiSettingsOpener(this));
    }
    connectivityManager.registerReceiver(receiver, filter);
    // Refreshing right after registering publishes the current state without waiting for a
    // broadcast.
    refresh();
  }

  final void unregister() {
    if (registered) {
      registered = false;
      connectivityManager.unregisterReceiver(receiver);
      listener.setAction(null);
    }
  }

  public final void refresh() {
    WifiStatus status = this.status;
    // The fields are reset first so that no value from an earlier refresh survives in a branch
    // that doesn't set it.
    status.state = 0;
    status.level = 0;
    status.ssid = null;
    int connectivityState = connectivity.getWifiState();
    // Wrapper states 0 to 2 map to status 1, state 3 goes on to the network checks, and any other
    // value maps to 0.
    if (connectivityState == 0 || connectivityState == 1 || connectivityState == 2) {
      this.status.state = 1;
    } else {
      if (connectivityState != 3) {
        this.status.state = 0;
      } else {
        if (networkManager.getActiveNetworkInfo() == null) {
          // With no active network the status is 2, ssid stays null and level stays 0.
          this.status.state = 2;
        } else {
          // The first wifi-type network decides whether wifi counts as connected.
          boolean connected = false;
          for (Network networkInfo : networkManager.getAllNetworks()) {
            NetworkInfo info = networkManager.getNetworkInfo(networkInfo);
            if (info != null && info.getType() == 1) {
              connected = info.isConnected();
              break;
            }
          }
          // The status is 4 when the first wifi-type network is connected, and 3 when it is not or
          // when no network has wifi type.
          this.status.state = connected ? 4 : 3;
          WifiInfo info = connectivity.getConnectionInfo();
          WifiStatus wifiStatus = this.status;
          String ssid = info.getSSID();
          if (ssid != null) {
            int length = ssid.length();
            // One pair of surrounding quotes is stripped: "\"Home\"" becomes "Home", while
            // "\"Home" or a lone quote are left unchanged.
            if (length >= 2 && ssid.charAt(0) == '\"') {
              length = length - 1;
              ssid = ssid.charAt(length) == '\"' ? ssid.substring(1, length) : ssid;
            }
          }
          wifiStatus.ssid = ssid;
          // The "<unknown ssid>" placeholder is replaced with a resource string only when the
          // status is not 4.
          if (status.ssid.equals("<unknown ssid>") && status.state != 4) {
            status.ssid = resources.getString(R.string.wifi_unknown_network);
          }
          this.status.level = connectivity.calculateSignalLevel(info.getRssi());
        }
      }
    }
    // Every path publishes, including the early cases for status 0, 1 and 2.
    listener.publish(status);
  }
}
