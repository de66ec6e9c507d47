/*
 * Client-side proxy that encodes each IControllerService call as a Binder transaction on the
 * remote binder, using codes 1 to 8 to match ControllerServiceStub. The first three methods build
 * and recycle their parcels inline. The rest use request to start a Parcel with the interface
 * token and call to send it, so each of them must recycle the reply that call returns once it has
 * read it. Listener arguments are sent as strong binders, or null when no listener is given.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side of the service interface. All calls are blocking two-way transactions.
 */
public final class ControllerServiceProxy
        implements IControllerService
{
    private IBinder remote;

    public ControllerServiceProxy(IBinder binder)
    {
        remote = binder;
    }

    @Override
    public final IBinder asBinder()
    {
        return remote;
    }

    @Override
    public final int getSupportLevel(int id)
            throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.google.vr.vrcore.controller.api.IControllerService");
            data.writeInt(id);
            remote.transact(1, data, reply, 0);
            reply.readException();
            // The id parameter is reused to hold the returned support level.
            id = reply.readInt();
            return id;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final boolean registerListener(int id, String key, ControllerListener listener)
            throws RemoteException
    {
        boolean bool1 = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.google.vr.vrcore.controller.api.IControllerService");
            data.writeInt(id);
            data.writeString(key);
            IBinder binder;
            if (listener != null) {
                binder = listener.asBinder();
            } else {
                binder = null;
            }
            // Sends the listener's binder so the service can call back into it; the stub wraps it
            // in a ControllerListenerProxy unless it lives in the same process.
            data.writeStrongBinder(binder);
            remote.transact(5, data, reply, 0);
            reply.readException();
            id = reply.readInt();
            // A nonzero reply means the service accepted the registration.
            if (id != 0) {
                bool1 = true;
            }
            return bool1;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final boolean unregisterListener(String key)
            throws RemoteException
    {
        boolean bool1 = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.google.vr.vrcore.controller.api.IControllerService");
            data.writeString(key);
            remote.transact(6, data, reply, 0);
            reply.readException();
            int i = reply.readInt();
            boolean bool2 = bool1;
            if (i != 0) {
                bool2 = true;
            }
            return bool2;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /** Sends one call whose arguments the writer adds; returns the reply after its exception. */
    private Parcel call(int code, Parcel data) throws RemoteException
    {
        Parcel reply = Parcel.obtain();
        try
        {
            // On success the reply goes to the caller. On an exception it is recycled here, since
            // no caller will receive it, and the original exception is then rethrown.
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        }
        catch (RemoteException | RuntimeException e)
        {
            reply.recycle();
            throw e;
        }
        finally
        {
            // data is recycled in every case, so callers must not use the Parcel they passed in
            // after call returns.
            data.recycle();
        }
    }

    private static Parcel request()
    {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.vr.vrcore.controller.api.IControllerService");
        return data;
    }

    @Override
    public final int getControllerCount() throws RemoteException
    {
        Parcel reply = call(2, request());
        int count = reply.readInt();
        reply.recycle();
        return count;
    }

    @Override
    public final void sendRequest(int index, ProtoLiteMessage message) throws RemoteException
    {
        Parcel data = request();
        data.writeInt(index);
        // Written with ParcelUtils so that the stub's ParcelUtils.readParcelable with
        // ProtoLiteMessage.CREATOR reads it back; the index is written first.
        ParcelUtils.writeParcelable(data, message);
        // No value is returned, but the reply is still checked for an exception and then recycled.
        call(3, data).recycle();
    }

    @Override
    public final IBinder getServiceBinder() throws RemoteException
    {
        Parcel reply = call(4, request());
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder;
    }

    @Override
    public final boolean registerServiceListener(IControllerServiceListener listener) throws RemoteException
    {
        // Codes 7 and 8 share one encoding; the stub chooses registerServiceListener or
        // addServiceListener by the code alone.
        return sendServiceListener(7, listener);
    }

    @Override
    public final boolean addServiceListener(IControllerServiceListener listener) throws RemoteException
    {
        return sendServiceListener(8, listener);
    }

    private boolean sendServiceListener(int code, IControllerServiceListener listener) throws RemoteException
    {
        Parcel data = request();
        data.writeStrongBinder(listener != null ? listener.asBinder() : null);
        Parcel reply = call(code, data);
        boolean added = reply.readInt() != 0;
        reply.recycle();
        return added;
    }
}
