/*
 * Server-side base for INativeEntity: a subclass supplies the entity methods, and onTransact
 * decodes each incoming code into one of them. Each handled code first checks the interface token,
 * then reads arguments in the order the proxy writes them, and writes a no-exception header before
 * any result. Binder arguments become local objects or proxies through each interface's
 * asInterface.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class NativeEntityStub extends Binder implements NativeEntity2 {

    public NativeEntityStub() {
        // Registers this object under the descriptor, so in-process callers get it back from
        // queryLocalInterface.
        attachInterface(this, "com.google.vr.internal.lullaby.INativeEntity");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Stays true for every code handled here; only unknown codes take the superclass result.
        boolean flag = true;
        IBinder binder;
        switch (code)
        {
        default:
            flag = super.onTransact(code, data, reply, flags);
            break;
        case 1598968902:
            reply.writeString("com.google.vr.internal.lullaby.INativeEntity");
            break;
        case 2:
            // enforceInterface throws a SecurityException when the caller's interface token does
            // not match this descriptor.
            data.enforceInterface("com.google.vr.internal.lullaby.INativeEntity");
            long id = getId();
            reply.writeNoException();
            reply.writeLong(id);
            break;
        case 7:
            data.enforceInterface("com.google.vr.internal.lullaby.INativeEntity");
            addEvent(NativeEventStub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            break;
        case 4:
            data.enforceInterface("com.google.vr.internal.lullaby.INativeEntity");
            // Reads the tag before the handler binder, which is the order
            // NativeEntityProxy.addHandler writes them.
            addHandler(data.readString(), EventHandlerStub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            break;
        case 5:
            data.enforceInterface("com.google.vr.internal.lullaby.INativeEntity");
            removeEvent(data.readString());
            reply.writeNoException();
            break;
        case 6:
            data.enforceInterface("com.google.vr.internal.lullaby.INativeEntity");
            // The incoming binder is converted with ObjectWrapperStub.asInterface before setValue
            // sees it.
            setValue(ObjectWrapperStub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            break;
        case 8:
            data.enforceInterface("com.google.vr.internal.lullaby.INativeEntity");
            NativeEvent wrapper = getEvent(data.readString());
            reply.writeNoException();
            // A null event is written as a null binder, which the proxy's asInterface returns as
            // null.
            if (wrapper != null) {
                binder = wrapper.asBinder();
            } else {
                binder = null;
            }
            reply.writeStrongBinder(binder);
            break;
        case 9:
            data.enforceInterface("com.google.vr.internal.lullaby.INativeEntity");
            long count= getCount();
            reply.writeNoException();
            reply.writeLong(count);
            break;
        }

        return flag;
    }
}
