/*
 * Client-side Binder proxy that sends handleEvent to a remote IEventHandler as transaction 3,
 * carrying the event name and the event's binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class EventHandlerProxy
  implements EventHandler
{
  private IBinder remote;

  EventHandlerProxy(IBinder remote)
  {
    this.remote = remote;
  }

  @Override
  public final IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public final void handleEvent(String eventName, NativeEvent event)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.vr.internal.lullaby.IEventHandler");
      data.writeString(eventName);
      // A null event is sent as a null binder, and the stub's asInterface turns it back into null.
      data.writeStrongBinder(event != null ? event.asBinder() : null);
      this.remote.transact(3, data, reply, 0);
      // Rethrows any exception that the remote side wrote into the reply.
      reply.readException();
    }
    finally
    {
      // Both parcels go back to the pool even when transact or readException throws.
      reply.recycle();
      data.recycle();
    }
  }

}
