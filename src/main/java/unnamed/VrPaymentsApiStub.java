/*
 * Server side of the payments API Binder interface: the constructor attaches it under the API
 * descriptor, and onTransact maps codes 2 to 8 onto VrPaymentsService methods. Each handled code
 * checks the interface token, reads its arguments in a fixed order, calls the method, then writes
 * the no-exception marker and any returned binder. Code 1598968902, Binder's interface query,
 * replies with the descriptor; other codes fall through to Binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class VrPaymentsApiStub extends Binder implements VrPaymentsService {

    public VrPaymentsApiStub() {
        this.attachInterface(this, "com.google.vr.libraries.payments.api.IVrPaymentsApi");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result = true;
        NativeEntity2 service;
        switch (code) {
            case 2:
                // enforceInterface throws SecurityException when the caller's token names another
                // interface, so a mismatched caller is rejected before any method runs.
                data.enforceInterface("com.google.vr.libraries.payments.api.IVrPaymentsApi");
                ActivityDelegate delegate = this.getActivityDelegate();
                reply.writeNoException();
                // A null delegate is written as a null binder.
                reply.writeStrongBinder(delegate != null ? delegate.asBinder() : null);
                break;
            case 3:
                data.enforceInterface("com.google.vr.libraries.payments.api.IVrPaymentsApi");
                service = this.getService(data.readString());
                reply.writeNoException();
                reply.writeStrongBinder(service.asBinder());
                break;
            case 4:
                data.enforceInterface("com.google.vr.libraries.payments.api.IVrPaymentsApi");
                IObjectWrapper callback = this.getCallback();
                reply.writeNoException();
                reply.writeStrongBinder(callback != null ? callback.asBinder() : null);
                break;
            case 5:
                data.enforceInterface("com.google.vr.libraries.payments.api.IVrPaymentsApi");
                // The string is read first, then the wrapper binder, which must match the order
                // the caller wrote them.
                this.copyAssets(data.readString(), ObjectWrapperStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 6:
                data.enforceInterface("com.google.vr.libraries.payments.api.IVrPaymentsApi");
                this.unregister(data.readString());
                reply.writeNoException();
                break;
            case 7:
                data.enforceInterface("com.google.vr.libraries.payments.api.IVrPaymentsApi");
                NativeDispatcher config = this.getConfig();
                reply.writeNoException();
                reply.writeStrongBinder(config != null ? config.asBinder() : null);
                break;
            case 8:
                data.enforceInterface("com.google.vr.libraries.payments.api.IVrPaymentsApi");
                this.registerCallback(VrPaymentsCallbackStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 1598968902:
                reply.writeString("com.google.vr.libraries.payments.api.IVrPaymentsApi");
                break;
            default:
                result = super.onTransact(code, data, reply, flags);
        }

        return result;
    }
}
