/*
 * Binder interface for querying a support level for an id and for registering or unregistering a
 * ControllerListener under a string key.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface ControllerService2
    extends IInterface
{
    public abstract int getSupportLevel(int id)
            throws RemoteException;

    public abstract boolean registerListener(int id, String key, ControllerListener listener)
            throws RemoteException;

    public abstract boolean unregisterListener(String key)
            throws RemoteException;
}
