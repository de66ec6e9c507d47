/*
 * Runs a set of quick-settings tiles as one unit. The constructor creates a module for each
 * enabled tile flag (4, 6, 3, 8, 9) and binds it to the matching host tile; a disabled flag leaves
 * that field null, and start and stop skip null fields. start and stop are idempotent through
 * started and undo each other. start brings up the modules, attaches click actions and installs a
 * StateListener on the host; stop tears these down and clears the host listener. StateHolder reads
 * finished and host, and stops the group when it switches to the session controller.
 */
package unnamed;

import javax.inject.Provider;

public final class ComponentGroup {
  private boolean started;
  public boolean finished;

  public final StateHolder state;
  public final ComponentHost host;
  public final DashboardSessionManager lifecycle;
  private final PowerModule dataModule;
  private final SensorModule appModule;
  private final WifiMonitor wifiMonitor;
  private final SensorToggle sensorModule;
  private final PowerToggle powerModule;

  public ComponentGroup(
      ComponentHost host,
      Provider dataModuleProvider,
      Provider appModuleProvider,
      Provider wifiMonitorProvider,
      DashboardSessionManager lifecycle,
      QuickSettingsConfig flags,
      StateHolder state) {
    this.host = host;
    this.lifecycle = lifecycle;
    if (!flags.isTileEnabled(4)) {
      dataModule = null;
    } else {
      // The provider is cast to its concrete factory, so a provider of another type throws
      // ClassCastException, but only when this flag is on.
      dataModule = ((PowerModuleFactory) dataModuleProvider).get();
      dataModule.view = host.getBrightnessTile();
    }
    if (!flags.isTileEnabled(6)) {
      appModule = null;
    } else {
      appModule = ((SensorModuleFactory) appModuleProvider).get();
      appModule.view = host.getVolumeTile();
    }
    if (!flags.isTileEnabled(3)) {
      wifiMonitor = null;
    } else {
      wifiMonitor = ((WifiMonitorFactory) wifiMonitorProvider).get();
      wifiMonitor.listener = host.getSignalTile();
    }
    if (!flags.isTileEnabled(8)) {
      sensorModule = null;
    } else {
      sensorModule = new SensorToggle();
      sensorModule.view = host.getWifiTile();
    }
    if (!flags.isTileEnabled(9)) {
      powerModule = null;
    } else {
      powerModule = new PowerToggle();
      powerModule.view = host.getBatteryTile();
    }
    this.state = state;
  }

  public final void start() {
    if (started) {
      return;
    }
    started = true;

    if (dataModule != null) {
      dataModule.start();
    }
    if (appModule != null) {
      appModule.start();
    }
    if (wifiMonitor != null) {
      wifiMonitor.register();
    }
    if (sensorModule != null) {
      // Each toggle's own started flag keeps its click action from being attached twice.
      if (!sensorModule.started) {
        sensorModule.started = true;
        sensorModule.view.setOnClick(new SensorToggleAction(sensorModule));
      }
    }
    if (powerModule != null) {
      if (!powerModule.started) {
        powerModule.started = true;
        powerModule.view.setOnClick(new PowerToggleAction(powerModule));
      }
    }
    // The host holds a single listener, and stop sets it back to null.
    host.setListener(new StateListener(this));
  }

  public final void stop() {
    if (!started) {
      return;
    }
    started = false;

    if (dataModule != null) {
      dataModule.stop();
    }
    if (appModule != null) {
      appModule.stop();
    }
    if (wifiMonitor != null) {
      wifiMonitor.unregister();
    }
    if (sensorModule != null) {
      if (sensorModule.started) {
        sensorModule.started = false;
        sensorModule.view.setOnClick(null);
      }
    }
    if (powerModule != null) {
      if (powerModule.started) {
        powerModule.started = false;
        powerModule.view.setOnClick(null);
      }
    }
    host.setListener(null);
  }

  /**
   * Starts the group first so the modules are live, then focuses the dialog only once. finished
   * stays set until StateHolder clears it.
   */
  public final void finish() {
    start();
    if (!finished) {
      finished = true;
      host.focusPanel();
    }
  }
}
