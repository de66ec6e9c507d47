/*
 * Startup step that clears warningShown and warns at high priority if the phone is unplugged with
 * 6% to 14% left. It then registers the receiver for later changes and sets started.
 */
package unnamed;

final class BatteryStartupCheck implements Runnable {
  final BatteryWarningManager monitor;

  public BatteryStartupCheck(BatteryWarningManager monitor) {
    this.monitor = monitor;
  }

  @Override
  public final void run() {
    this.monitor.warningShown = false;
    // Registering a null receiver returns the last sticky battery intent without subscribing.
    int percent = BatteryWarningManager.getBatteryPercent(this.monitor.context.registerReceiver(null, BatteryWarningManager.BATTERY_FILTER));
    if (percent != -1 && !this.monitor.batteryManager.isCharging() && percent < 15 && percent > 5) {
      BatteryWarningManager monitor = this.monitor;
      monitor.showLowBatteryWarning(percent, true);
    }
    BatteryWarningManager monitor = this.monitor;
    monitor.context.registerReceiver(monitor.receiver, BatteryWarningManager.BATTERY_FILTER);
    this.monitor.started = true;
  }
}
