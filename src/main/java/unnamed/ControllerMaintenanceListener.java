/*
 * Binder interface through which the maintenance service delivers a ControllerMaintenanceEvent
 * result on each call.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ControllerMaintenanceListener extends IInterface {
  void onMaintenanceResult(ControllerMaintenanceEvent controllerMaintenanceEvent)
      throws RemoteException;
}
