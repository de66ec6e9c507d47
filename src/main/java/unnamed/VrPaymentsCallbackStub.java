/*
 * Receiving end of the callback Binder interface. asInterface turns a binder into a
 * VrPaymentsCallback. onTransact decodes transaction 2 into onResult, answers the descriptor query
 * and leaves other codes to Binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class VrPaymentsCallbackStub extends Binder implements VrPaymentsCallback {

    /**
     * Returns null for a null binder and the local object when queryLocalInterface finds one.
     * Otherwise it returns a proxy that forwards calls across the binder.
     */
    public static VrPaymentsCallback asInterface(IBinder binder) {
        VrPaymentsCallback callback;
        if (binder == null) {
            callback = null;
        } else {
            IInterface local = binder.queryLocalInterface("com.google.vr.libraries.payments.api.IVrPaymentsCallback");
            callback = local != null && local instanceof VrPaymentsCallback ? (VrPaymentsCallback) local : new VrPaymentsCallbackProxy(binder);
        }
        return callback;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result = true;
        switch (code) {
            case 2:
                data.enforceInterface("com.google.vr.libraries.payments.api.IVrPaymentsCallback");
                // The int is read before the binder, the same order VrPaymentsCallbackProxy writes
                // them.
                this.onResult(data.readInt(), ObjectWrapperStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 1598968902:
                reply.writeString("com.google.vr.libraries.payments.api.IVrPaymentsCallback");
                break;
            default:
                result = super.onTransact(code, data, reply, flags);
        }

        return result;
    }
}
