/*
 * Server-side base for IEventHandler. asInterface returns the local object when the binder has one
 * registered under the descriptor, and a proxy otherwise. onTransact unpacks transaction 3 into
 * handleEvent.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class EventHandlerStub extends Binder
  implements EventHandler
{
  public static EventHandler asInterface(IBinder binder)
  {
    if (binder == null)
      return null;
    IInterface iface = binder.queryLocalInterface("com.google.vr.internal.lullaby.IEventHandler");
    if ((iface != null) && ((iface instanceof EventHandler)))
      return (EventHandler)iface;
    return new EventHandlerProxy(binder);
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    switch (code)
    {
    default:
      return super.onTransact(code, data, reply, flags);
    // Binder's interface-descriptor query, answered with the descriptor string.
    case 1598968902:
      reply.writeString("com.google.vr.internal.lullaby.IEventHandler");
      return true;
    // Code 3 leaves the switch and runs the handling code below; every other case has already
    // returned.
    case 3:
    }
    data.enforceInterface("com.google.vr.internal.lullaby.IEventHandler");
    handleEvent(data.readString(), NativeEventStub.asInterface(data.readStrongBinder()));
    reply.writeNoException();
    return true;
  }
}
