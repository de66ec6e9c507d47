/*
 * Local binder for IObjectWrapper: the constructor attaches this object under the interface
 * descriptor, so asInterface on it in the same process hands back the object itself. asInterface
 * returns null for a null binder and an ObjectWrapperProxy for binders with no local
 * IObjectWrapper.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ObjectWrapperStub extends Binder implements IObjectWrapper {
    public ObjectWrapperStub() {
        attachInterface(this, "com.google.vr.internal.lullaby.IObjectWrapper");
    }

    public static IObjectWrapper asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface queryLocalInterface = obj.queryLocalInterface("com.google.vr.internal.lullaby.IObjectWrapper");
        if (queryLocalInterface == null || !(queryLocalInterface instanceof IObjectWrapper)) {
            return new ObjectWrapperProxy(obj);
        }
        return (IObjectWrapper) queryLocalInterface;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // For this code the stub replies with its descriptor string; every other code falls
            // through to Binder's default handling.
            case 1598968902:
                reply.writeString("com.google.vr.internal.lullaby.IObjectWrapper");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
