/*
 * Declares lookups for the active network, one network's details, and all networks.
 */
package unnamed;

import android.net.Network;
import android.net.NetworkInfo;

public interface ConnectivityQuery {
  NetworkInfo getActiveNetworkInfo();

  NetworkInfo getNetworkInfo(Network network);

  Network[] getAllNetworks();
}
