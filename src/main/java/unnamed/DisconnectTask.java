/*
 * Runnable, checked to be on the main thread, that asks the bridge's service whether it still has
 * controllers. If it has, listeners are registered again when the bridge is bound, and the task
 * stops. Otherwise every stored entry is reported as state 0, the entries are cleared and the main
 * entry's callbacks are told that the service disconnected.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.vr.vrcore.controller.api.ControllerServiceBridge;

final class DisconnectTask implements Runnable {
  private final ControllerServiceBridge bridge;

  public DisconnectTask(ControllerServiceBridge controllerServiceBridge) {
    bridge = controllerServiceBridge;
  }

  @Override
  public final void run() {
    boolean hasControllers = false;
    ControllerServiceBridge controllerServiceBridge = bridge;
    ControllerServiceBridge.checkOnMainThread();
    IControllerService controllerService = controllerServiceBridge.service;
    // A null service skips the query and takes the disconnect path.
    if (controllerService != null) {
      try {
        if (controllerService.getControllerCount() > 0) {
          hasControllers = true;
        }
      } catch (RemoteException remoteException) {
        String valueOf = String.valueOf(remoteException);
        Log.w(
            "VrCtl.ServiceBridge",
            new StringBuilder(String.valueOf(valueOf).length() + 54)
                .append("Remote exception while getting number of controllers: ")
                .append(valueOf)
                .toString());
      }
    }
    // Controllers are still connected: keep the bridge alive.
    if (hasControllers) {
      if (controllerServiceBridge.bound) {
        controllerServiceBridge.registerListeners();
      }
      return;
    }
    int size = controllerServiceBridge.controllerEntries.size();
    // Each callback receives the loop position i as its controller index, and null entries are
    // skipped.
    for (int i = 0; i < size; i++) {
      CallbackEntry callbackEntry =
          (CallbackEntry) controllerServiceBridge.controllerEntries.valueAt(i);
      if (callbackEntry != null) {
        callbackEntry.callbacks.onControllerStateChanged(i, 0);
      }
    }
    ControllerServiceBridge.checkOnMainThread();
    // The entries are cleared only after every callback has run, and the main entry, which is held
    // apart from controllerEntries, is notified last.
    controllerServiceBridge.controllerEntries.clear();
    controllerServiceBridge.mainEntry.callbacks.onServiceDisconnected();
  }
}
