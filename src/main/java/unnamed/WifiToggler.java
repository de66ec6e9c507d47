/*
 * Runnable that flips wifi: it reads whether wifi is enabled and asks the wrapper to set the
 * opposite.
 */
package unnamed;

final class WifiToggler implements Runnable {
  private final WifiMonitor monitor;

  public WifiToggler(WifiMonitor monitor) {
    this.monitor = monitor;
  }

  @Override
  public final void run() {
    WifiManagerWrapper connectivity = monitor.connectivity;
    connectivity.setWifiEnabled(!connectivity.isWifiEnabled());
  }
}
