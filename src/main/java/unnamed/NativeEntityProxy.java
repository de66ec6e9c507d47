/*
 * Client-side proxy for INativeEntity. Each method obtains a request parcel and a reply parcel,
 * writes the interface token and its arguments, and sends a fixed transaction code. It then reads
 * any remote exception and, for getters, the result. The codes match NativeEntityStub.onTransact:
 * 2 id, 4 handler, 5 remove, 6 value, 7 event, 8 event lookup, 9 count. The only state the proxy
 * keeps is the remote binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class NativeEntityProxy implements NativeEntity2 {

    /**
     * Binder of the remote entity; asBinder returns it, so this proxy can itself be written into
     * another parcel.
     */
    private IBinder remote;

    NativeEntityProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;

    }

    @Override
    public final long getId() throws RemoteException {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {

            data.writeInterfaceToken("com.google.vr.internal.lullaby.INativeEntity");
            // Flags 0 makes this a two-way call, so the reply parcel is filled when transact
            // returns.
            remote.transact(2, data, reply, 0);
            reply.readException();
            // The long is read after readException, matching the stub's order of writeNoException
            // then writeLong.
            return reply.readLong();

        } finally {
            // The finally block recycles both parcels even when transact or readException throws;
            // the long has already been read by then.
            reply.recycle();
            data.recycle();
        }

    }

    @Override
    public final void addEvent(NativeEvent event) throws RemoteException {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {

            data.writeInterfaceToken("com.google.vr.internal.lullaby.INativeEntity");

            IBinder binder;
            // A null event is sent as a null binder, which the stub's asInterface maps back to
            // null.
            if (event != null) {
                binder = event.asBinder();
            } else {
                binder = null;
            }

            data.writeStrongBinder(binder);
            remote.transact(7, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    @Override
    public final void addHandler(String tag, EventHandler handler) throws RemoteException {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {

            data.writeInterfaceToken("com.google.vr.internal.lullaby.INativeEntity");
            // The tag is written before the binder, which is the order the stub reads them.
            data.writeString(tag);

            IBinder binder;
            if (handler != null) {
                binder = handler.asBinder();
            } else {
                binder = null;
            }

            data.writeStrongBinder(binder);
            remote.transact(4, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    @Override
    public final void removeEvent(String tag) throws RemoteException {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {

            data.writeInterfaceToken("com.google.vr.internal.lullaby.INativeEntity");
            data.writeString(tag);
            // The stub's code 5 calls removeEvent with this string.
            remote.transact(5, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    @Override
    public final void setValue(IObjectWrapper obj) throws RemoteException {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {

            data.writeInterfaceToken("com.google.vr.internal.lullaby.INativeEntity");

            IBinder binder;
            // A null wrapper becomes a null binder, as with events.
            if (obj != null) {
                binder = obj.asBinder();
            } else {
                binder = null;
            }

            data.writeStrongBinder(binder);
            remote.transact(6, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    @Override
    public final long getCount() throws RemoteException {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {

            data.writeInterfaceToken("com.google.vr.internal.lullaby.INativeEntity");
            // The stub's code 9 answers with getCount.
            remote.transact(9, data, reply, 0);
            reply.readException();
            return reply.readLong();

        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    @Override
    public final NativeEvent getEvent(String eventName) throws RemoteException {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {

            data.writeInterfaceToken("com.google.vr.internal.lullaby.INativeEntity");
            data.writeString(eventName);
            remote.transact(8, data, reply, 0);
            reply.readException();

            // Yields the local event object when the returned binder has one registered, otherwise
            // a NativeEventProxy; yields null when the stub wrote a null binder.
            return NativeEventStub.asInterface(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }

    }
}
