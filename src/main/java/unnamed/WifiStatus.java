/*
 * Mutable wifi snapshot holding a state code, the network name and the signal level.
 */
package unnamed;

public final class WifiStatus {
  public int state;
  public String ssid;
  public int level;
}
