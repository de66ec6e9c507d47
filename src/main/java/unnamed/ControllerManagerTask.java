/*
 * On each config change, posts two tasks to the manager's worker handler: first updateControllers,
 * then the listener's onTrackingConfigChanged, whose receiver is fixed at posting time.
 */
package unnamed;

final class ControllerManagerTask implements ConfigListener {
  final ControllerManager manager;

  public ControllerManagerTask(ControllerManager manager) {
    this.manager = manager;
  }

  @Override
  public final void onConfigChanged() {
    ControllerManager manager = this.manager;
    manager.workerHandler.post(() -> manager.updateControllers());

    ControllerManager manager1 = this.manager;
    manager1.workerHandler.post(manager1.listener::onTrackingConfigChanged);
  }
}
