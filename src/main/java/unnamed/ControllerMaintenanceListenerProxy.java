/*
 * Calling-side binder proxy for the maintenance listener interface: onMaintenanceResult writes the
 * interface token and then the event into a parcel and sends it as transaction code 1.
 * ControllerMaintenanceListenerStub.dispatchTransaction decodes that code on the receiving side.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ControllerMaintenanceListenerProxy extends BinderProxy
    implements ControllerMaintenanceListener {
  public ControllerMaintenanceListenerProxy(IBinder iBinder) {
    super(iBinder, "com.google.vr.vrcore.controller.api.IControllerMaintenanceListener");
  }

  @Override
  public final void onMaintenanceResult(
      ControllerMaintenanceEvent controllerMaintenanceEvent) throws RemoteException {
    // The token goes first so the receiver can check that the interface descriptor matches before
    // reading the event.
    Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
    ParcelUtils.writeParcelable(obtainAndWriteInterfaceToken, controllerMaintenanceEvent);
    transactAndReadExceptionReturnVoid(1, obtainAndWriteInterfaceToken);
  }
}
