/*
 * Server-side base for INativeEvent. asInterface returns the in-process object when the binder has
 * one registered under the descriptor, and otherwise builds a NativeEventProxy around it.
 * onTransact maps codes 2 to 8 to the setters, 9 to 16 to the getters, and 17 to getId. Each case
 * checks the interface token and reads the key, the value or default, and the type tag in that
 * order. It writes a no-exception header before any result.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class NativeEventStub extends Binder implements NativeEvent {

    public NativeEventStub() {
        // Attaching the descriptor lets asInterface on this object's binder return the object
        // itself instead of a proxy.
        attachInterface(this, "com.google.vr.internal.lullaby.INativeEvent");
    }

    public static NativeEvent asInterface(IBinder wrapper) {

        if (wrapper == null) {
            return null;
        }

        // A local object is returned only when one was attached under exactly this descriptor.
        IInterface iface = wrapper.queryLocalInterface("com.google.vr.internal.lullaby.INativeEvent");

        if (iface != null && iface instanceof NativeEvent) {
            return (NativeEvent) iface;
        }

        // Binders with no local object under the descriptor are wrapped in a new NativeEventProxy.
        return new NativeEventProxy(wrapper);

    }

    @Override
    public IBinder asBinder() {
        return this;

    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Every handled case sets res to true; only codes not listed here take the superclass
        // answer.
        boolean res;
        IBinder binder;
        int b;
        switch (code)
        {
        default:
            res = super.onTransact(code, data, reply, flags);
            break;
        case 1598968902:
            reply.writeString("com.google.vr.internal.lullaby.INativeEvent");
            res = true;
            break;
        case 2:
            data.enforceInterface("com.google.vr.internal.lullaby.INativeEvent");
            // Arguments are read as key, value, then type tag, so the sender must write them in
            // that same order.
            setString(data.readString(), data.readString(), data.readString());
            reply.writeNoException();
            res = true;
            break;
        case 3:
            data.enforceInterface("com.google.vr.internal.lullaby.INativeEvent");
            setInt(data.readString(), data.readInt(), data.readString());
            reply.writeNoException();
            res = true;
            break;
        case 4:
            data.enforceInterface("com.google.vr.internal.lullaby.INativeEvent");
            setLong(data.readString(), data.readLong(), data.readString());
            reply.writeNoException();
            res = true;
            break;
        // The cases are not in numeric order; code 14 is getBoolean.
        case 14:
            data.enforceInterface("com.google.vr.internal.lullaby.INativeEvent");
            // Booleans travel as ints: any non-zero int reads as true, and the result goes back as
            // 1 or 0. For example, a default sent as 2 reads as true and can come back as 1.
            boolean flagboolean = getBoolean(data.readString(), data.readInt() != 0, data.readString());
            reply.writeNoException();
            if(flagboolean)
                b = 1;
            else
                b = 0;
            reply.writeInt(b);
            res = true;
            break;
        case 5:
            data.enforceInterface("com.google.vr.internal.lullaby.INativeEvent");
            setFloat(data.readString(), data.readFloat(), data.readString());
            reply.writeNoException();
            res = true;
            break;
        case 12:
            data.enforceInterface("com.google.vr.internal.lullaby.INativeEvent");
            // The caller's float default is passed through, and the result is written back as a
            // float.
            float flatoo = getFloat(data.readString(), data.readFloat(), data.readString());
            reply.writeNoException();
            reply.writeFloat(flatoo);
            res = true;
            break;
        case 6:
            data.enforceInterface("com.google.vr.internal.lullaby.INativeEvent");
            setDouble(data.readString(), data.readDouble(), data.readString());
            reply.writeNoException();
            res = true;
            break;
        case 13:
            data.enforceInterface("com.google.vr.internal.lullaby.INativeEvent");
            // The double default passes through in the same way, and the result is written back as
            // a double.
            double boiee = getDouble(data.readString(), data.readDouble(), data.readString());
            reply.writeNoException();
            reply.writeDouble(boiee);
            res = true;
            break;
        case 7:
            data.enforceInterface("com.google.vr.internal.lullaby.INativeEvent");
            // setBoolean decodes its value the same way: 0 is false and anything else is true.
            setBoolean(data.readString(), data.readInt() != 0, data.readString());
            reply.writeNoException();
            res = true;
            break;
        case 17:
            data.enforceInterface("com.google.vr.internal.lullaby.INativeEvent");
            // getId reads no arguments; only the token is checked.
            long id = getId();
            reply.writeNoException();
            reply.writeLong(id);
            res = true;
            break;
        case 8:
            data.enforceInterface("com.google.vr.internal.lullaby.INativeEvent");
            // The variant arrives as a binder and is turned into an object-wrapper interface
            // before setVariant sees it.
            setVariant(data.readString(), ObjectWrapperStub.asInterface(data.readStrongBinder()), data.readString());
            reply.writeNoException();
            res = true;
            break;
        case 9:
            data.enforceInterface("com.google.vr.internal.lullaby.INativeEvent");
            String value = getString(data.readString(), data.readString());
            reply.writeNoException();
            // writeString accepts null, so a missing string reaches the caller as null.
            reply.writeString(value);
            res = true;
            break;
        case 10:
            data.enforceInterface("com.google.vr.internal.lullaby.INativeEvent");
            // Reuses the int b, which the boolean case also uses, to hold the getInt result.
            b = getInt(data.readString(), data.readInt(), data.readString());
            reply.writeNoException();
            reply.writeInt(b);
            res = true;
            break;
        case 11:
            data.enforceInterface("com.google.vr.internal.lullaby.INativeEvent");
            long b2 = getLong(data.readString(), data.readLong(), data.readString());
            reply.writeNoException();
            reply.writeLong(b2);
            res = true;
            break;
        case 15:
            data.enforceInterface("com.google.vr.internal.lullaby.INativeEvent");
            // Reads the key, then the class name, then the type tag.
            IObjectWrapper wrap = getVariant(data.readString(), data.readString(), data.readString());
            reply.writeNoException();
            // A null variant is sent back as a null binder.
            if (wrap != null)
                binder = wrap.asBinder();
            else
                binder = null;
            reply.writeStrongBinder(binder);
            res = true;
            break;
        case 16:
            data.enforceInterface("com.google.vr.internal.lullaby.INativeEvent");
            // The second argument is read as a long; EventWrapper uses it as the registry handle
            // for the rebuilt entity.
            NativeEntity2 entity = getEntity(data.readString(), data.readLong());
            reply.writeNoException();
            if (entity != null)
                binder = entity.asBinder();
            else
                binder = null;
            // A null entity goes back as a null binder.
            reply.writeStrongBinder(binder);
            res = true;
            break;
        }

        return res;
    }



}
