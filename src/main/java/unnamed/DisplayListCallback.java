package unnamed;

import android.os.IInterface;
import android.os.RemoteException;
import java.util.List;

/** IGetCastDisplaysCallback: gets the cast devices found, once a request. */
public interface DisplayListCallback extends IInterface {
  void onDisplaysReceived(List displays) throws RemoteException;
}
