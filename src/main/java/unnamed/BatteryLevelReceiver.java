/*
 * Turns battery-change broadcasts into low-battery notification updates, using the manager's
 * warningShown flag to tell a first warning from a repeat.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BatteryLevelReceiver extends BroadcastReceiver {
  final BatteryWarningManager monitor;

  public BatteryLevelReceiver(BatteryWarningManager monitor) {
    this.monitor = monitor;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    int percent = BatteryWarningManager.getBatteryPercent(intent);
    if (percent != -1) {
      // Above 5% the warning posted under id 6 is cancelled if shown, and the flag is cleared so a
      // later drop warns at high priority again.
      if (percent > 5) {
        if (this.monitor.warningShown) {
          BatteryWarningManager monitor = this.monitor;
          monitor.notifier.cancelNotification(6);
        }
        this.monitor.warningShown = false;
        return;
      }
      BatteryWarningManager monitor = this.monitor;
      // At 5% or below, only the first warning since the flag was cleared is high priority. For
      // example, 4% then 3% posts critical, then default.
      monitor.showLowBatteryWarning(percent, !monitor.warningShown);
      this.monitor.warningShown = true;
    }
  }
}
