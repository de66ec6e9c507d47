/*
 * Binder interface for the controller count, a two-int flag setter, three listener setters and a
 * state getter returning ControllerCapabilities; every call can fail across the process boundary
 * with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ControllerListener3 extends IInterface {
  public int getControllerCount() throws RemoteException;

  public void setFlags(int i, int i2) throws RemoteException;

  public void setTouchListener(
      ControllerEventMessageFactory controllerEventMessageFactory) throws RemoteException;

  public void setStateListener(ControllerApiStatus controllerEventMessage)
      throws RemoteException;

  public void setOrientationListener(
      ControllerOrientationEvent controllerOrientationEvent) throws RemoteException;

  public ControllerCapabilities getState() throws RemoteException;
}
