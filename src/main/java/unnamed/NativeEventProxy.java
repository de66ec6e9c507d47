/*
 * Client-side proxy for the remote INativeEvent binder interface: each getter and setter packs the
 * interface token and its arguments into a Parcel, sends them under a fixed transaction code, then
 * reads back any remote exception and the result. Codes run from 2 to 17 in declaration order, and
 * both the codes and the order in which arguments are written must match what the remote side
 * reads, or values will be misread. Every call is a blocking transaction, and both Parcels are
 * recycled in a finally block.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

final class NativeEventProxy implements NativeEvent {
    /**
     * Remote endpoint every transaction goes through; asBinder hands it out so the proxy can
     * itself be written into a Parcel.
     */
    private IBinder binder;

    NativeEventProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * Setters write name, value, then type, and read nothing back but an exception; this one
     * carries a String value under code 2.
     */
    @Override
    public final void setString(String name, String value, String type) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The descriptor token lets the receiving stub check that the call is meant for
            // INativeEvent before it reads any arguments.
            data.writeInterfaceToken("com.google.vr.internal.lullaby.INativeEvent");
            data.writeString(name);
            data.writeString(value);
            data.writeString(type);
            // Flag 0 makes this a two-way call: the thread waits until the remote side has written
            // its reply.
            this.binder.transact(2, data, reply, 0);
            // Rethrows an exception the remote side wrote into the reply; it sits ahead of any
            // result value, so it must be read first.
            reply.readException();
        } finally {
            // Recycling in finally returns both Parcels to the pool even when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void setInt(String name, int value, String type) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.vr.internal.lullaby.INativeEvent");
            data.writeString(name);
            data.writeInt(value);
            data.writeString(type);
            this.binder.transact(3, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void setLong(String name, long value, String type) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.vr.internal.lullaby.INativeEvent");
            data.writeString(name);
            data.writeLong(value);
            data.writeString(type);
            this.binder.transact(4, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void setFloat(String name, float value, String type) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.vr.internal.lullaby.INativeEvent");
            data.writeString(name);
            data.writeFloat(value);
            data.writeString(type);
            this.binder.transact(5, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void setDouble(String name, double value, String type) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.vr.internal.lullaby.INativeEvent");
            data.writeString(name);
            data.writeDouble(value);
            data.writeString(type);
            this.binder.transact(6, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void setBoolean(String name, boolean value, String type) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.vr.internal.lullaby.INativeEvent");
            data.writeString(name);
            // The boolean travels as an int, 1 for true and 0 for false, which matches how
            // getBoolean decodes its reply.
            data.writeInt(value ? 1 : 0);
            data.writeString(type);
            this.binder.transact(7, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void setVariant(String name, IObjectWrapper value, String type) throws RemoteException {
        // Stays null for a null wrapper, so a null binder is written instead of calling asBinder
        // on null.
        IBinder iBinder = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.vr.internal.lullaby.INativeEvent");
            data.writeString(name);
            if (value != null) {
                iBinder = value.asBinder();
            }
            data.writeStrongBinder(iBinder);
            data.writeString(type);
            this.binder.transact(8, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final String getString(String name, String type) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.vr.internal.lullaby.INativeEvent");
            data.writeString(name);
            data.writeString(type);
            this.binder.transact(9, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final int getInt(String name, int defaultValue, String type) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.vr.internal.lullaby.INativeEvent");
            data.writeString(name);
            data.writeInt(defaultValue);
            data.writeString(type);
            this.binder.transact(10, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Repeats the getInt layout with a long under code 11; getFloat and getDouble do the same with
     * codes 12 and 13.
     */
    @Override
    public final long getLong(String name, long defaultValue, String type) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.vr.internal.lullaby.INativeEvent");
            data.writeString(name);
            data.writeLong(defaultValue);
            data.writeString(type);
            this.binder.transact(11, data, reply, 0);
            reply.readException();
            return reply.readLong();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final float getFloat(String name, float defaultValue, String type) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.vr.internal.lullaby.INativeEvent");
            data.writeString(name);
            data.writeFloat(defaultValue);
            data.writeString(type);
            this.binder.transact(12, data, reply, 0);
            reply.readException();
            return reply.readFloat();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final double getDouble(String name, double defaultValue, String type) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.vr.internal.lullaby.INativeEvent");
            data.writeString(name);
            data.writeDouble(defaultValue);
            data.writeString(type);
            this.binder.transact(13, data, reply, 0);
            reply.readException();
            return reply.readDouble();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final boolean getBoolean(String name, boolean defaultValue, String type) throws RemoteException {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.vr.internal.lullaby.INativeEvent");
            data.writeString(name);
            data.writeInt(defaultValue ? 1 : 0);
            data.writeString(type);
            this.binder.transact(14, data, reply, 0);
            reply.readException();
            // Any nonzero int reads as true, so a reply of 2 still gives true.
            if (reply.readInt() != 0) {
                result = true;
            }
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Here the default is a String, not a wrapper; the returned binder goes through
     * ObjectWrapperStub.asInterface, giving null for a null binder, the local object when one is
     * attached in this process, or else an ObjectWrapperProxy.
     */
    @Override
    public final IObjectWrapper getVariant(String name, String defaultValue, String type) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.vr.internal.lullaby.INativeEvent");
            data.writeString(name);
            data.writeString(defaultValue);
            data.writeString(type);
            this.binder.transact(15, data, reply, 0);
            reply.readException();
            return ObjectWrapperStub.asInterface(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final NativeEntity2 getEntity(String name, long defaultValue) throws RemoteException {
        NativeEntity2 nativeEntity2 = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.vr.internal.lullaby.INativeEvent");
            data.writeString(name);
            data.writeLong(defaultValue);
            this.binder.transact(16, data, reply, 0);
            reply.readException();
            IBinder readStrongBinder = reply.readStrongBinder();
            // A null binder in the reply yields null, since nativeEntity2 is still unset here.
            if (readStrongBinder == null) {
                return nativeEntity2;
            }
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.vr.internal.lullaby.INativeEntity");
            // A local object that is a NativeEntity2 is returned directly; otherwise calls go
            // through a NativeEntityProxy wrapping the binder.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof NativeEntity2)) {
                return new NativeEntityProxy(readStrongBinder);
            }
            nativeEntity2 = (NativeEntity2) queryLocalInterface;
            return nativeEntity2;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final long getId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.vr.internal.lullaby.INativeEvent");
            this.binder.transact(17, data, reply, 0);
            reply.readException();
            return reply.readLong();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
