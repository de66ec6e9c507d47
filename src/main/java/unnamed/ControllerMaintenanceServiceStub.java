/*
 * Decodes incoming maintenance-service transactions and routes them by code: 1 registers a
 * listener binder under a key, 2 removes it, 3 queues a request and 4 resubmits whatever request
 * is pending. A request is handled in two steps: sendMaintenanceRequest posts to the service's
 * work handler, and the posted task stores the request in pendingRequest while holding this stub's
 * monitor, which sendPendingRequest also holds. Listener registration and removal write straight
 * into the service's shared map without going through the work handler.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.util.Log;

import com.google.vr.vrcore.controller.ControllerService;

/**
 * Service side of IControllerMaintenanceService. Listeners are kept by key in
 * service.maintenanceListeners, and requests go onto the service's work thread.
 */
public final class ControllerMaintenanceServiceStub extends BinderStub
    implements ControllerMaintenanceService {
  public ControllerService service;
  /**
   * Last request stored by the posted task, then read and cleared by sendPendingRequest, both
   * under this stub's monitor.
   */
  public ControllerMaintenanceRequest pendingRequest;

  public ControllerMaintenanceServiceStub(ControllerService controllerService) {
    super("com.google.vr.vrcore.controller.api.IControllerMaintenanceService");
    service = controllerService;
  }

  public ControllerMaintenanceServiceStub() {
    super("com.google.vr.vrcore.controller.api.IControllerMaintenanceService");
  }

  /**
   * Takes and clears the pending request under the lock, then passes it to sendMaintenanceRequest,
   * which posts it to the work handler again; when nothing is pending it does nothing.
   */
  public final synchronized void sendPendingRequest() {
    if (pendingRequest != null) {
      ControllerMaintenanceRequest controllerMaintenanceRequest = pendingRequest;
      pendingRequest = null;
      sendMaintenanceRequest(controllerMaintenanceRequest);
    }
  }

  @Override
  protected final boolean dispatchTransaction(
      int i, Parcel parcel, Parcel parcel2, int i2) {
    switch (i) {
      case 1:
        String readString = parcel.readString();
        IBinder strongBinder = parcel.readStrongBinder();
        ControllerMaintenanceListener listener;
        if (strongBinder != null) {
          // Use the local implementation when the binder lives in this process.
          IInterface queryLocalInterface =
              strongBinder.queryLocalInterface(
                  "com.google.vr.vrcore.controller.api.IControllerMaintenanceListener");
          listener =
              queryLocalInterface instanceof ControllerMaintenanceListener
                  ? (ControllerMaintenanceListener) queryLocalInterface
                  : new ControllerMaintenanceListenerProxy(strongBinder);
        } else {
          // A null binder registers null under the key, so the key still counts as present in
          // later containsKey checks.
          listener = null;
        }
        registerListener(readString, listener);
        parcel2.writeNoException();
        // The reply always carries true, because registerListener returns nothing.
        ParcelUtils.writeBoolean(parcel2, true);
        break;
      case 2:
        boolean unregisterListener = unregisterListener(parcel.readString());
        parcel2.writeNoException();
        ParcelUtils.writeBoolean(parcel2, unregisterListener);
        break;
      case 3:
        // A true reply means only that the request was posted, not that it was applied.
        sendMaintenanceRequest(
            (ControllerMaintenanceRequest)
                ParcelUtils.readParcelable(parcel, ControllerMaintenanceRequest.CREATOR));
        parcel2.writeNoException();
        ParcelUtils.writeBoolean(parcel2, true);
        break;
      case 4:
        // Unlike the other codes, this reply has nothing after the exception header.
        sendPendingRequest();
        parcel2.writeNoException();
        break;
      default:
        return false;
    }
    return true;
  }

  @Override
  public final void registerListener(
      String s, ControllerMaintenanceListener ControllerMaintenanceListener) {
    // Replacing an existing key only logs a warning, and the put below overwrites the old
    // listener. An empty key logs the message with no suffix, and a null key prints as "null".
    if (service.maintenanceListeners.containsKey(s)) {
      String valueOf = String.valueOf(s);
      Log.w("VrCtl.ControllerService", valueOf.length() != 0 ? "Overriding previous maintenance listener associated with key: ".concat(valueOf) : new String("Overriding previous maintenance listener associated with key: "));
    }
    service.maintenanceListeners.put(s, ControllerMaintenanceListener);
  }

  @Override
  public final void sendMaintenanceRequest(
      ControllerMaintenanceRequest ControllerMaintenanceRequest) {
    // Only queues the request. The service's single driver has no controller slots to apply it
    // to (MaintenanceRequestTask is not built), so it is held as pending, as that task does while
    // no slot manager exists. The caller does not see its outcome here.
    service.workHandler.post(
        () -> {
          synchronized (ControllerMaintenanceServiceStub.this) {
            pendingRequest = ControllerMaintenanceRequest;
          }
        });
  }

  @Override
  public final boolean unregisterListener(String s) {
    // Returns true only when the key was present, so unregistering the same key twice gives true
    // and then false.
    if (service.maintenanceListeners.containsKey(s)) {
      service.maintenanceListeners.remove(s);
      return true;
    }
    String valueOf = String.valueOf(s);
    if (valueOf.length() != 0) {
      Log.w("VrCtl.ControllerService", "No maintenance listener to unregister for key: ".concat(valueOf));
    } else {
      Log.w("VrCtl.ControllerService", new String("No maintenance listener to unregister for key: "));
    }
    return false;
  }
}
