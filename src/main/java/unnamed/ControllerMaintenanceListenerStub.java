/*
 * Receiving side of the maintenance listener binder interface: dispatchTransaction maps
 * transaction code 1 to onMaintenanceResult and answers false for any other code.
 * onMaintenanceResult converts the parcelable event into a MaintenanceEvent proto and passes it to
 * the owning MaintenanceBridge's callbacks.
 */
package unnamed;

import android.os.Parcel;

public final class ControllerMaintenanceListenerStub extends BinderStub
    implements ControllerMaintenanceListener {
  MaintenanceBridge bridge;

  public ControllerMaintenanceListenerStub(MaintenanceBridge maintenanceBridge) {
    super("com.google.vr.vrcore.controller.api.IControllerMaintenanceListener");
    bridge = maintenanceBridge;
  }

  public ControllerMaintenanceListenerStub() {
    super("com.google.vr.vrcore.controller.api.IControllerMaintenanceListener");
  }

  @Override
  public final void onMaintenanceResult(
      ControllerMaintenanceEvent controllerMaintenanceEvent) {
    // Needs bridge to have been set by the one-argument constructor; the no-argument constructor
    // leaves it null.
    MaintenanceCallbacks maintenanceCallbacks = bridge.callbacks;
    maintenanceCallbacks.onMessage(
        (MaintenanceEvent) controllerMaintenanceEvent.parseToProto(MaintenanceEvent.class));
  }

  @Override
  protected final boolean dispatchTransaction(
      int i, Parcel parcel, Parcel parcel2, int i2) {
    switch (i) {
      case 1:
        onMaintenanceResult(
            (ControllerMaintenanceEvent)
                ParcelUtils.readParcelable(parcel, ControllerMaintenanceEvent.CREATOR));
        // The no-exception header is written only after the callback returns.
        parcel2.writeNoException();
        return true;
      default:
        return false;
    }
  }
}
