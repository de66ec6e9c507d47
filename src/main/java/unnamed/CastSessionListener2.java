package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** ICastSessionListener: hears the state of the cast session. */
public interface CastSessionListener2 extends IInterface {
  void onDisconnected() throws RemoteException;

  void onConnecting(String deviceName) throws RemoteException;

  void onConnected(String deviceName) throws RemoteException;
}
