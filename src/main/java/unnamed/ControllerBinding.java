/*
 * Holds the fixed parameters of one controller registration and removes that registration when the
 * remote binder it watches dies. As an IBinder.DeathRecipient, binderDied hands bindingToken and
 * controllerId to the ListenersManager, so that pair identifies the registration. toString renders
 * the fields for logging.
 */
package unnamed;

import android.os.IBinder;

import java.util.Locale;

/**
 * Descriptor for a controller binding.
 */
public final class ControllerBinding implements IBinder.DeathRecipient {
  public final String controllerName;
  public final int controllerId;
  public final ControllerCapabilities options;
  public final ControllerListener3 callback;
  public final String bindingToken;
  public final int apiVersion;
  public final int ownerUid;
  final ListenersManager registry;

  public ControllerBinding(
      ListenersManager registry,
      String controllerName,
      int apiVersion,
      int controllerId,
      ControllerCapabilities options,
      ControllerListener3 callback,
      int ownerUid,
      String bindingToken) {
    this.registry = registry;
    this.controllerName = controllerName;
    this.apiVersion = apiVersion;
    this.controllerId = controllerId;
    this.options = options;
    this.callback = callback;
    this.ownerUid = ownerUid;
    this.bindingToken = bindingToken;
  }

  /**
   * The binder framework calls this when the linked remote process dies. The registry entry keyed
   * by this token and controller id is then dropped.
   */
  @Override
  public final void binderDied() {
    registry.unregisterListenerFor(this.bindingToken, this.controllerId);
  }

  @Override
  public final String toString() {
    // Locale.US keeps the %d numbers in ASCII digits whatever the device's default locale is.
    return String.format(
        Locale.US,
        "[controlleName: %s, controllerId: %d, targetApiVersion: %d, ownerUid: %d, options: %s]",
        controllerName,
        controllerId,
        apiVersion,
        ownerUid,
        options);
  }
}
