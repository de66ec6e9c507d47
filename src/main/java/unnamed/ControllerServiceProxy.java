package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side of the service interface. All three calls are blocking two-way transactions.
 */
public final class ControllerServiceProxy
        implements ControllerService2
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
            // A null listener is sent as a null binder, which the stub turns back into null.
            if (listener != null) {
                binder = listener.asBinder();
            } else {
                binder = null;
            }
            // The binder itself is passed, so the service can call the listener back.
            data.writeStrongBinder(binder);
            remote.transact(5, data, reply, 0);
            reply.readException();
            // id is reused to hold the reply; any nonzero value means success.
            id = reply.readInt();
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
            // A nonzero reply means the key was unregistered.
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
}
