/*
 * Holds, in final fields, a ControllerServiceBridge.Callbacks, an int id and a
 * ControllerCapabilities value; DisconnectTask uses the callbacks to report state changes and
 * service disconnection.
 */
package unnamed;

import com.google.vr.vrcore.controller.api.ControllerServiceBridge;

public final class CallbackEntry {
  public final ControllerServiceBridge.Callbacks callbacks;
  public final int id;
  public final ControllerCapabilities listener;

  public CallbackEntry(
      ControllerServiceBridge.Callbacks controllerCallbacks,
      ControllerCapabilities ControllerCapabilities,
      int i) {
    callbacks = controllerCallbacks;
    listener = ControllerCapabilities;
    id = i;
  }
}
