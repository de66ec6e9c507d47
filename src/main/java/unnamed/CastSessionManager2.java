package unnamed;

import android.content.ComponentName;
import android.os.IInterface;
import android.os.RemoteException;

/** ICastSessionManager: the cast session service as its clients call it. */
public interface CastSessionManager2 extends IInterface {
  boolean registerListener(ComponentName component, CastSessionListener2 listener)
      throws RemoteException;

  void unregisterListener(ComponentName component) throws RemoteException;

  void requestStatus() throws RemoteException;

  void requestDisplays(DisplayListCallback callback) throws RemoteException;

  void startCasting(CastDevice2 device, boolean tvAudio) throws RemoteException;

  void stopCasting() throws RemoteException;
}
