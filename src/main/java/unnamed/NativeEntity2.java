/*
 * Binder interface for an entity: query its id and a count, attach or remove events, add handlers
 * by tag, look up an event by name, and set a wrapped value.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface NativeEntity2 extends IInterface {

    long getCount() throws RemoteException;

    long getId() throws RemoteException;

    NativeEvent getEvent(String name)throws RemoteException;

    void addEvent(NativeEvent event)throws RemoteException;

    void addHandler(String tag, EventHandler handler)throws RemoteException;

    void removeEvent(String tag)throws RemoteException;

    void setValue(IObjectWrapper obj)throws RemoteException;
}
