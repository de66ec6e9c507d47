package unnamed;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/** The Wi-Fi calls of the quick-settings Wi-Fi tile. */
public final class WifiManagerWrapper {
  private final WifiManager wifiManager;

  public WifiManagerWrapper(WifiManager wifiManager) {
    this.wifiManager = wifiManager;
  }

  public final int getWifiState() {
    return wifiManager.getWifiState();
  }

  public final WifiInfo getConnectionInfo() {
    return wifiManager.getConnectionInfo();
  }

  /** The signal level from 0 to 4, as the tile's icons show it. */
  public final int calculateSignalLevel(int rssi) {
    return WifiManager.calculateSignalLevel(rssi, 5);
  }

  public final boolean isWifiEnabled() {
    return wifiManager.isWifiEnabled();
  }

  public final void setWifiEnabled(boolean enabled) {
    wifiManager.setWifiEnabled(enabled);
  }
}
