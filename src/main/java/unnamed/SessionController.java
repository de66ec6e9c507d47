package unnamed;

import javax.inject.Provider;

/**
 * Owns the session-side modules. Each optional module exists only when its session flag is set and
 * is null otherwise; signalMonitor and componentGroup are always present.
 */
public final class SessionController {

  public final SessionHost host;
  public final StateHolder state;
  public boolean active;
  private boolean started;

  private final DataModule dataModule;
  private final SignalMonitor signalMonitor;
  private final AppModule appModule;
  private final WifiMonitor wifiMonitor;
  private final PowerModule powerModule;
  private final SensorModule sensorModule;
  private final PendingTask2 pendingTask;
  private final ComponentGroup componentGroup;

  public SessionController(
      SessionHost host,
      Provider dataModuleProvider,
      SignalMonitor signalMonitor,
      Provider appModuleProvider,
      WifiMonitor wifiMonitor,
      Provider powerModuleProvider,
      Provider sensorModuleProvider,
      ComponentGroup componentGroup,
      ModuleFlags flags,
      StateHolder state) {
    this.host = host;
    this.state = state;
    // A module whose flag is off stays null for the controller's lifetime, so start and stop must
    // null-check it.
    if (!flags.isEnabledInSession(0)) {
      dataModule = null;
    } else {
      dataModule = (DataModule) dataModuleProvider.get();
      dataModule.view = host.dataView();
      // The data view is reset once here, at construction, not on each start.
      dataModule.view.reset();
    }
    this.signalMonitor = signalMonitor;
    this.signalMonitor.listener = host.progressListener();
    if (!flags.isEnabledInSession(2)) {
      appModule = null;
    } else {
      appModule = ((AppModuleFactory) appModuleProvider).get();
      appModule.view = host.appView();
    }
    if (!flags.isEnabledInSession(3)) {
      this.wifiMonitor = null;
    } else {
      this.wifiMonitor = wifiMonitor;
      this.wifiMonitor.listener = host.wifiSink();
    }
    if (!flags.isEnabledInSession(4)) {
      powerModule = null;
    } else {
      powerModule = ((PowerModuleFactory) powerModuleProvider).get();
      powerModule.view = host.powerView();
    }
    if (!flags.isEnabledInSession(6)) {
      sensorModule = null;
    } else {
      sensorModule = ((SensorModuleFactory) sensorModuleProvider).get();
      sensorModule.view = host.sensorView();
    }
    if (!flags.isEnabledInSession(7)) {
      pendingTask = null;
    } else {
      pendingTask = new PendingTask2();
      pendingTask.scheduler = host.scheduler();
    }
    this.componentGroup = componentGroup;
    // The shared state holder gets the same group so it can stop that group when switching to this
    // controller.
    state.componentGroup = componentGroup;
  }

  /**
   * Repeated calls do nothing while started. Modules also keep their own flags, so observers and
   * receivers are never registered twice.
   */
  public final void start() {
    if (started) {
      return;
    }
    started = true;

    if (dataModule != null && !dataModule.started) {
      dataModule.started = true;
      dataModule.view.setAction(new DataModuleAction(dataModule));
      dataModule.observable.addObserver(dataModule.observer);
    }
    if (!signalMonitor.registered) {
      signalMonitor.registered = true;
      signalMonitor.listener.setCompletion(new ReceiverRunnable(signalMonitor));
      signalMonitor.sink.registerReceiver(signalMonitor.receiver, signalMonitor.filter);
      // Publishes the current level at once, so the listener has a value before the first
      // broadcast arrives.
      signalMonitor.publishLevel();
    }
    if (appModule != null && !appModule.started) {
      appModule.started = true;
      appModule.view.setAction(new AppModuleAction(appModule));
      ListenerRegistry registry = appModule.registry;
      registry.register(registry.scope, appModule.listener);
      appModule.registry.resume();
      appModule.refresh();
    }
    if (powerModule != null) {
      powerModule.start();
    }
    if (sensorModule != null) {
      sensorModule.start();
    }
    if (wifiMonitor != null) {
      wifiMonitor.register();
    }
    if (pendingTask != null && !pendingTask.pending) {
      pendingTask.pending = true;
      pendingTask.scheduler.post(new ControllerTask(pendingTask));
    }
    // The host listener is attached only after every module is wired.
    host.setListener(new SessionStateListener(this));
  }

  /**
   * Mirrors start and does nothing unless started.
   */
  public final void stop() {
    if (!started) {
      return;
    }
    started = false;

    if (dataModule != null && dataModule.started) {
      dataModule.started = false;
      dataModule.view.setAction(null);
      dataModule.observable.removeObserver(dataModule.observer);
    }
    if (signalMonitor.registered) {
      signalMonitor.registered = false;
      signalMonitor.listener.setCompletion(null);
      signalMonitor.sink.unregisterReceiver(signalMonitor.receiver);
    }
    if (appModule != null && appModule.started) {
      appModule.started = false;
      appModule.view.setAction(null);
      appModule.registry.unregister(appModule.listener);
      appModule.registry.pause();
      // The registry is cleared after pausing; a later start registers the listener again and
      // calls refresh.
      appModule.registry.clear();
    }
    if (powerModule != null) {
      powerModule.stop();
    }
    if (sensorModule != null) {
      sensorModule.stop();
    }
    if (wifiMonitor != null) {
      wifiMonitor.unregister();
    }
    if (pendingTask != null && pendingTask.pending) {
      pendingTask.pending = false;
      pendingTask.scheduler.post(null);
    }
    // This also stops the shared component group, which start never starts; stopping it when it is
    // not started does nothing.
    componentGroup.stop();
    host.setListener(null);
  }
}
