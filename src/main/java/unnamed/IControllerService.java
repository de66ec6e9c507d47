/*
 * Binder interface to the controller service. It covers controller count and support level,
 * per-controller listeners keyed by a string tag, sending proto requests to a controller index,
 * service listeners, and a separate binder for maintenance.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IControllerService extends IInterface {
  // Regular controller calls.
  public int getControllerCount() throws RemoteException;
  public int getSupportLevel(int index) throws RemoteException;

  /**
   * Registration takes both an index and a tag, but unregisterListener takes only the tag.
   */
  public boolean registerListener(
      int index, String tag, ControllerListener listener) throws RemoteException;
  public boolean unregisterListener(String tag) throws RemoteException;

  /**
   * The request is addressed by the same controller index that getSupportLevel takes.
   */
  public void sendRequest(int index, ProtoLiteMessage data) throws RemoteException;

  public boolean registerServiceListener(IControllerServiceListener listener)
      throws RemoteException;

  public boolean addServiceListener(IControllerServiceListener listener) throws RemoteException;

  // Maintenance access.
  public IBinder getServiceBinder() throws RemoteException;
}
