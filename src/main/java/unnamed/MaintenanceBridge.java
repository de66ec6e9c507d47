/*
 * Client-side handle for the maintenance service in the com.google.vr.vrcore package. bind()
 * starts an auto-create binding whose connection object holds this bridge, and service is a public
 * field that stays null until it is assigned. sendMaintenanceRequest converts a MaintenanceRequest
 * proto into a ControllerMaintenanceRequest parcelable and sends it over that binder; it only logs
 * when unbound or when the remote call fails. Results come back through listenerStub, which
 * forwards them to callbacks.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

public final class MaintenanceBridge {
  /**
   * Created with this bridge so that incoming results reach callbacks; being final, the same stub
   * serves the bridge's whole lifetime.
   */
  final ControllerMaintenanceListenerStub listenerStub =
      new ControllerMaintenanceListenerStub(this);
  private final Context context;
  private final MaintenanceServiceConnection connection;
  public final MaintenanceCallbacks callbacks;

  public final String key;
  public ControllerMaintenanceService service;

  public MaintenanceBridge(Context context, String key, MaintenanceCallbacks maintenanceCallbacks) {
    // The application context is kept so that the binding does not hold a shorter-lived context
    // passed in by the caller.
    this.context = context.getApplicationContext();
    this.key = key;
    this.connection = new MaintenanceServiceConnection(this);
    this.callbacks = maintenanceCallbacks;
  }

  public final boolean bind() {
    // Setting the package limits the bind intent to that one package; the result is bindService's,
    // false when no matching service could be bound.
    Intent intent = new Intent("com.google.vr.vrcore.controller.BIND");
    intent.setPackage("com.google.vr.vrcore");
    return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
  }

  public final void sendMaintenanceRequest(MaintenanceRequest maintenanceRequest) {
    ControllerMaintenanceService boundService = service;
    // While unbound the request is dropped and only logged; nothing is thrown to the caller.
    if (boundService == null) {
      Log.e(
          "VrCtl.MaintenanceBridge",
          new StringBuilder(String.valueOf(maintenanceRequest).length() + 56)
              .append("Attempted maintenance request (")
              .append(maintenanceRequest)
              .append(") when service not bound.")
              .toString());
    } else {
      ControllerMaintenanceRequest controllerRequest = new ControllerMaintenanceRequest();
      controllerRequest.setFromProto(maintenanceRequest);
      try {
        boundService.sendMaintenanceRequest(controllerRequest);
      } catch (RemoteException remoteException) {
        String valueOf = String.valueOf(remoteException);
        Log.e(
            "VrCtl.MaintenanceBridge",
            new StringBuilder(String.valueOf(valueOf).length() + 58)
                .append("Problem sending maintenance request to ControllerService: ")
                .append(valueOf)
                .toString());
      }
    }
  }

  public final void unbind() {
    // Context.unbindService throws IllegalArgumentException if this connection was never bound.
    context.unbindService(connection);
  }
}
