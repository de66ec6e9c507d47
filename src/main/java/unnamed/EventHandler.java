/*
 * Binder interface that receives a named event together with a Binder handle to that event's data.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface EventHandler extends IInterface
{
  public abstract void handleEvent(String eventName, NativeEvent event)
    throws RemoteException;
}
