/*
 * Runs the main quick-settings session. The constructor builds each feature whose flag is enabled
 * (0, 2, 3, 4, 6, 7), binds it to an item of the QuickSettingsView, and registers itself and the
 * ComponentGroup with the shared StateHolder. The signal monitor has no flag, so it is always
 * bound and started. start and stop are idempotent through started and mirror each other step by
 * step. stop also stops the ComponentGroup and clears the host focus listener. StateHolder calls
 * start when it makes this controller current.
 */
package unnamed;

import javax.inject.Provider;

public final class SessionController {

  public final QuickSettingsView host;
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
      QuickSettingsView host,
      Provider dataModuleProvider,
      SignalMonitor signalMonitor,
      Provider appModuleProvider,
      WifiMonitor wifiMonitor,
      Provider powerModuleProvider,
      Provider sensorModuleProvider,
      ComponentGroup componentGroup,
      QuickSettingsConfig flags,
      StateHolder state) {
    this.host = host;
    this.state = state;
    if (!flags.isEnabled(0)) {
      dataModule = null;
    } else {
      dataModule = (DataModule) dataModuleProvider.get();
      dataModule.view = host.getCastItem();
      // The cast item is reset as soon as it is bound, before any start.
      dataModule.view.reset();
    }
    this.signalMonitor = signalMonitor;
    // The listener must be set here, before start, because publishLevel reports to it without a
    // null check.
    this.signalMonitor.listener = host.getSecondaryItem();
    if (!flags.isEnabled(2)) {
      appModule = null;
    } else {
      appModule = ((AppModuleFactory) appModuleProvider).get();
      appModule.view = host.getNotificationsItem();
    }
    if (!flags.isEnabled(3)) {
      // The monitor passed in is used as given rather than built from a provider; with flag 3 off
      // it is dropped and never bound.
      this.wifiMonitor = null;
    } else {
      this.wifiMonitor = wifiMonitor;
      this.wifiMonitor.listener = host.getExtraItem();
    }
    if (!flags.isEnabled(4)) {
      powerModule = null;
    } else {
      powerModule = ((PowerModuleFactory) powerModuleProvider).get();
      powerModule.view = host.getHandednessItem();
    }
    if (!flags.isEnabled(6)) {
      sensorModule = null;
    } else {
      sensorModule = ((SensorModuleFactory) sensorModuleProvider).get();
      sensorModule.view = host.getBatteryItem();
    }
    if (!flags.isEnabled(7)) {
      pendingTask = null;
    } else {
      // A fresh PendingTask2 whose scheduler is the app library item; pending records whether a
      // task has been posted to it.
      pendingTask = new PendingTask2();
      pendingTask.scheduler = host.getAppLibraryItem();
    }
    this.componentGroup = componentGroup;
    // The shared state holder gets the same group and this controller, so it can switch between
    // them.
    state.componentGroup = componentGroup;
    state.controller = this;
  }

  public final void start() {
    if (started) {
      return;
    }
    started = true;

    // The module's own started flag keeps this step from running again if the module is already
    // started.
    if (dataModule != null && !dataModule.started) {
      dataModule.started = true;
      dataModule.view.setOnClick(new DataModuleAction(dataModule));
      dataModule.observable.addListener(dataModule.observer);
    }
    if (!signalMonitor.registered) {
      signalMonitor.registered = true;
      // The order matters: the completion is set and the receiver registered, then publishLevel
      // pushes the current volume at once instead of waiting for the first broadcast. The
      // completion toggles mute and then publishes again.
      signalMonitor.listener.setCompletion(new ReceiverRunnable(signalMonitor));
      signalMonitor.sink.registerReceiver(signalMonitor.receiver, signalMonitor.filter);
      signalMonitor.publishLevel();
    }
    if (appModule != null && !appModule.started) {
      appModule.started = true;
      appModule.view.setOnClick(new AppModuleAction(appModule));
      ListenerRegistry registry = appModule.registry;
      // The listener is registered under the registry's own scope, then the registry resumes and
      // the module refreshes.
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
      // When the posted ControllerTask runs, it calls the scheduler's run.
      pendingTask.scheduler.post(new ControllerTask(pendingTask));
    }
    // The host gets a SessionStateListener, and stop sets it back to null.
    host.setFocusListener(new SessionStateListener(this));
  }

  public final void stop() {
    if (!started) {
      return;
    }
    started = false;

    if (dataModule != null && dataModule.started) {
      dataModule.started = false;
      dataModule.view.setOnClick(null);
      dataModule.observable.removeListener(dataModule.observer);
    }
    if (signalMonitor.registered) {
      signalMonitor.registered = false;
      signalMonitor.listener.setCompletion(null);
      signalMonitor.sink.unregisterReceiver(signalMonitor.receiver);
    }
    if (appModule != null && appModule.started) {
      appModule.started = false;
      appModule.view.setOnClick(null);
      appModule.registry.unregister(appModule.listener);
      appModule.registry.pause();
      // Teardown unregisters, pauses and clears the registry, reversing the register and resume
      // done in start.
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
      // On stop, null is posted to the scheduler in place of a task.
      pendingTask.scheduler.post(null);
    }
    // ComponentGroup.stop returns at once when the group was not started, so no check is needed
    // here.
    componentGroup.stop();
    host.setFocusListener(null);
  }
}
