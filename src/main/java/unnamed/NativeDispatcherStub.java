/*
 * Binder service that exposes a lullaby Dispatcher to other processes. onTransact decodes
 * transactions 4 to 8 and calls the matching method, and each method forwards to the Dispatcher.
 * Registering wraps the remote handler in a RemoteEventForwarder and connects it under the event
 * name and the hash of the tag. Unregistering disconnects by the same name and tag hash, by key
 * alone, or by an event's id. The dispatcher field is set only by the one-argument constructor.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.HashValue;

public class NativeDispatcherStub extends Binder
  implements NativeDispatcher
{
  /**
   * Stays null after the no-argument constructor, yet every interface method below dereferences
   * it.
   */
  Dispatcher dispatcher;

  public NativeDispatcherStub()
  {
    // Registers this object under the descriptor, so queryLocalInterface on it returns this object
    // instead of a proxy.
    attachInterface(this, "com.google.vr.internal.lullaby.INativeDispatcher");
  }

  @Override
  public IBinder asBinder()
  {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    switch (code)
    {
    default:
      return super.onTransact(code, data, reply, flags);
    case 1598968902:
      reply.writeString("com.google.vr.internal.lullaby.INativeDispatcher");
      return true;
    case 4:
      data.enforceInterface("com.google.vr.internal.lullaby.INativeDispatcher");
      // Reads the event name, then the tag, then the handler binder, in the order the caller wrote
      // them.
      registerHandler(data.readString(), data.readString(), EventHandlerStub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      return true;
    case 5:
      data.enforceInterface("com.google.vr.internal.lullaby.INativeDispatcher");
      unregisterHandler(data.readString(), data.readString());
      reply.writeNoException();
      return true;
    case 6:
      data.enforceInterface("com.google.vr.internal.lullaby.INativeDispatcher");
      unregisterEvent(NativeEventStub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      return true;
    case 7:
      data.enforceInterface("com.google.vr.internal.lullaby.INativeDispatcher");
      unregisterAll(data.readString());
      reply.writeNoException();
      return true;
    // Code 8 leaves the switch and reaches the id reply below.
    case 8:
    }
    data.enforceInterface("com.google.vr.internal.lullaby.INativeDispatcher");
    long id = getId();
    reply.writeNoException();
    // The no-exception header goes before the long, so the caller must call readException before
    // readLong.
    reply.writeLong(id);
    return true;
  }

  public NativeDispatcherStub(Dispatcher dispatcher)
  {
    // Chains to the no-argument constructor so attachInterface runs before the dispatcher is
    // stored.
    this();
    this.dispatcher = dispatcher;
  }

  @Override
  public void registerHandler(String eventName, String tag, EventHandler handler)
  {
    // The tag is used twice: hashed as the connection key, and passed to the forwarder, which then
    // reports it to the remote handler in the event-name argument.
    dispatcher.connect(eventName, HashValue.hash(tag), new RemoteEventForwarder(handler, tag));
  }

  @Override
  public void unregisterHandler(String key, String tag)
  {
    // Hashes the tag exactly as registerHandler does, so the same connection key is found.
    dispatcher.disconnect(key, HashValue.hash(tag));
  }

  @Override
  public void unregisterAll(String key) {
    dispatcher.disconnect(key);
  }

  @Override
  public void unregisterEvent(NativeEvent event)
  {
    try {
      // getId is a Binder call when the event is a proxy; a RemoteException is rethrown unchecked
      // because this method cannot declare it.
      dispatcher.disconnect(event.getId());
      return;
    } catch (RemoteException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public long getId() {
    // Reports the Dispatcher's native handle as this service's id.
    return dispatcher.nativeHandle;
  }
}
