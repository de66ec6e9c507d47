package unnamed;

import android.os.IBinder;

/**
 * Listener for controller service binder death.
 */
public final class ControllerDeathWatcher implements IBinder.DeathRecipient {
  // The controller client binder.
  public final IControllerServiceListener controller;
  // The registry used to unregister a client binder when it dies.
  private final ListenersManager registry;

  public ControllerDeathWatcher(ListenersManager registry, IControllerServiceListener controller) {
    this.registry = registry;
    this.controller = controller;
  }

  @Override
  public final void binderDied() {
    registry.unregisterBinder(controller);
  }
}
