package unnamed;

import javax.inject.Provider;

/**
 * The group-side set of modules. A module whose group flag is off is null, so start and stop
 * null-check each one.
 */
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
      ModuleFlags flags,
      StateHolder state) {
    this.host = host;
    this.lifecycle = lifecycle;
    // Each module provider is consulted only if its group flag is set, so providers for disabled
    // modules are never called.
    if (!flags.isEnabledInGroup(4)) {
      dataModule = null;
    } else {
      dataModule = ((PowerModuleFactory) dataModuleProvider).get();
      dataModule.view = host.dataSource();
    }
    if (!flags.isEnabledInGroup(6)) {
      appModule = null;
    } else {
      appModule = ((SensorModuleFactory) appModuleProvider).get();
      appModule.view = host.appSource();
    }
    if (!flags.isEnabledInGroup(3)) {
      wifiMonitor = null;
    } else {
      wifiMonitor = ((WifiMonitorFactory) wifiMonitorProvider).get();
      wifiMonitor.listener = host.wifiSink();
    }
    if (!flags.isEnabledInGroup(8)) {
      sensorModule = null;
    } else {
      sensorModule = new SensorToggle();
      sensorModule.view = host.sensorSource();
    }
    if (!flags.isEnabledInGroup(9)) {
      powerModule = null;
    } else {
      powerModule = new PowerToggle();
      powerModule.view = host.powerSource();
    }
    this.state = state;
  }

  /**
   * Repeated calls do nothing while started. The toggles also keep their own started flag, so an
   * action is not replaced twice.
   */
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
      if (!sensorModule.started) {
        sensorModule.started = true;
        sensorModule.view.setAction(new SensorToggleAction(sensorModule));
      }
    }
    if (powerModule != null) {
      if (!powerModule.started) {
        powerModule.started = true;
        powerModule.view.setAction(new PowerToggleAction(powerModule));
      }
    }
    // The host listener is attached only after all modules are started.
    host.setListener(new StateListener(this));
  }

  /**
   * Mirrors start in the same module order and detaches the listener last.
   */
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
        sensorModule.view.setAction(null);
      }
    }
    if (powerModule != null) {
      if (powerModule.started) {
        powerModule.started = false;
        powerModule.view.setAction(null);
      }
    }
    host.setListener(null);
  }

  /**
   * Starts the group first so the modules are live, then dismisses the host only once. finished
   * stays set until StateHolder clears it.
   */
  public final void finish() {
    start();
    if (!finished) {
      finished = true;
      host.dismiss();
    }
  }
}
