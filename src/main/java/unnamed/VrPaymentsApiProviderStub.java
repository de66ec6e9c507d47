/*
 * Server side of the provider Binder interface: it registers under the provider descriptor and
 * decodes incoming transactions. Code 2 unmarshals the arguments, calls createService and writes
 * back the service's binder. The descriptor query code replies with the interface name, and other
 * codes go to Binder's default handling.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class VrPaymentsApiProviderStub extends Binder implements VrPaymentsApiProvider {

    public VrPaymentsApiProviderStub() {
        this.attachInterface(this, "com.google.vr.libraries.payments.api.IVrPaymentsApiProvider");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result = true;
        switch (code) {
            case 2:
                data.enforceInterface("com.google.vr.libraries.payments.api.IVrPaymentsApiProvider");
                // Binders must be read in the order the caller wrote them: two object wrappers,
                // the activity delegate, the callback, then a third wrapper.
                IObjectWrapper first = ObjectWrapperStub.asInterface(data.readStrongBinder());
                IObjectWrapper second = ObjectWrapperStub.asInterface(data.readStrongBinder());
                IBinder delegateBinder = data.readStrongBinder();
                ActivityDelegate delegate;

                if (delegateBinder == null) {
                    delegate = null;
                } else {
                    IInterface local = delegateBinder.queryLocalInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                    // A delegate in this process is used directly; a remote one is wrapped in a
                    // proxy that marshals its calls over the binder.
                    delegate = local != null && local instanceof ActivityDelegate ? (ActivityDelegate) local : new ActivityDelegateProxy(delegateBinder);
                }

                VrPaymentsService service = this.createService(first, second, delegate, VrPaymentsCallbackStub.asInterface(data.readStrongBinder()), ObjectWrapperStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                // A null service is sent as a null binder, so the caller receives null rather than
                // an error.
                reply.writeStrongBinder(service != null ? service.asBinder() : null);
                break;
            case 1598968902:
                reply.writeString("com.google.vr.libraries.payments.api.IVrPaymentsApiProvider");
                break;
            default:
                result = super.onTransact(code, data, reply, flags);
        }

        return result;
    }
}
