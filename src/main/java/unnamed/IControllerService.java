package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface served by ControllerServiceStub; each method has its own transaction code
 * there.
 */
public interface IControllerService extends IInterface {
  // Regular controller calls.
  public int getControllerCount();
  public int getStatus(int index);

  public boolean registerListener(
      int index, String tag, ControllerListener3 listener);
  public boolean unregisterListener(String tag);

  public void sendRequest(int index, ProtoLiteMessage data);

  public boolean registerServiceListener(IControllerServiceListener listener);

  public boolean addServiceListener(IControllerServiceListener listener);

  // Maintenance access.
  public IBinder getServiceBinder();
}
