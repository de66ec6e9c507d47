/*
 * Holds the pairing options that ControllerPairHelper reads during a session: reset and retry
 * policy, driver names, block and allow lists, minimum RSSI and the callback.
 */
package unnamed;

import java.util.Set;

public final class PairingConfig {

  /**
   * Null block or allow lists become CollectionConstants.EMPTY_SET, so readers need no null
   * checks.
   */
  public PairingConfig(boolean resetBluetooth, int retryLimit, String[] drivers, Set blacklist,
      Set whiteList, int minRssi, PairHelperListener callback) {
    this.resetBluetooth = resetBluetooth;
    this.retryLimit = retryLimit;
    this.drivers = drivers;
    this.blacklist = blacklist != null ? ArraySets.copyOf(blacklist) : CollectionConstants.EMPTY_SET;
    this.whitelist = whiteList != null ? ArraySets.copyOf(whiteList) : CollectionConstants.EMPTY_SET;
    this.minRssi = minRssi;
    this.callback = callback;
  }

  public final boolean resetBluetooth;
  /**
   * handleError treats -1 as unlimited; any other value caps retries by comparison with
   * retryCount.
   */
  public final int retryLimit;
  /**
   * null makes scanForControllers use DriverFactory.getDriverNames().
   */
  public final String[] drivers;
  public final ArraySets blacklist;
  /** @see #blacklist */
  public final ArraySets whitelist;
  public final int minRssi;
  public final PairHelperListener callback;
}
