/*
 * Each ConnectivityQuery method forwards its argument unchanged to the one ConnectivityManager
 * given at construction and returns its result as is.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

/** The network lookups of the quick-settings Wi-Fi tile, on the connectivity manager. */
public final class ConnectivityManagerQuery implements ConnectivityQuery {
  /**
   * Fixed at construction; a null here would fail on the first lookup.
   */
  private final ConnectivityManager connectivityManager;

  public ConnectivityManagerQuery(ConnectivityManager connectivityManager) {
    this.connectivityManager = connectivityManager;
  }

  @Override
  public final NetworkInfo getActiveNetworkInfo() {
    // Null when the device has no default network.
    return connectivityManager.getActiveNetworkInfo();
  }

  @Override
  public final NetworkInfo getNetworkInfo(Network network) {
    return connectivityManager.getNetworkInfo(network);
  }

  @Override
  public final Network[] getAllNetworks() {
    return connectivityManager.getAllNetworks();
  }
}
