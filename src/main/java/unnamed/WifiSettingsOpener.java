/*
 * Runnable that passes a Settings.ACTION_WIFI_SETTINGS intent to the monitor's
 * launchWithDefaultExtras.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

final class WifiSettingsOpener implements Runnable {
  private final WifiMonitor monitor;

  public WifiSettingsOpener(WifiMonitor monitor) {
    this.monitor = monitor;
  }

  @Override
  public final void run() {
    monitor.lifecycle.launchWithDefaultExtras(new Intent(Settings.ACTION_WIFI_SETTINGS));
  }
}
