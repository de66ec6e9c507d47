/*
 * Client-side proxy that sends onResult over a remote binder as transaction 2, in the layout
 * VrPaymentsCallbackStub decodes.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class VrPaymentsCallbackProxy implements VrPaymentsCallback {
    private IBinder binder;

    VrPaymentsCallbackProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void onResult(int code, IObjectWrapper wrapper) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.google.vr.libraries.payments.api.IVrPaymentsCallback");
            data.writeInt(code);
            data.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
            // Flags 0 makes the call synchronous, and readException rethrows any exception the
            // remote side reported.
            this.binder.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            // Both parcels are recycled on every path, including when transact throws.
            reply.recycle();
            data.recycle();
        }

    }
}
