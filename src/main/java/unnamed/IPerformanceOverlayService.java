/*
 * Binder interface whose two methods each send a serialized byte array to a performance overlay
 * service and return nothing.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IPerformanceOverlayService extends IInterface {
    void postGvrUpdate(byte[] bArr) throws RemoteException;

    void updateApplicationStats(byte[] bArr) throws RemoteException;
}
