/*
 * Binder interface for the maintenance service: listeners are registered and unregistered by a
 * string key, and requests travel as ControllerMaintenanceRequest parcelables.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ControllerMaintenanceService extends IInterface {
  void sendMaintenanceRequest(ControllerMaintenanceRequest ControllerMaintenanceRequest)
      throws RemoteException;

  void registerListener(
      String str, ControllerMaintenanceListener ControllerMaintenanceListener)
      throws RemoteException;

  boolean unregisterListener(String str) throws RemoteException;
}
