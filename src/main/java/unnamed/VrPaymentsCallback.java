/*
 * Binder interface that delivers a result code and an optional wrapped object.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface VrPaymentsCallback extends IInterface {
    void onResult(int code, IObjectWrapper wrapper) throws RemoteException;
}
