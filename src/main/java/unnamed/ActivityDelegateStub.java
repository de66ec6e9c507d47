/*
 * Turns incoming Binder transactions into calls on the ActivityDelegate methods that a subclass
 * such as ActivityDelegateAdapter supplies. onTransact picks the method by transaction code,
 * checks the interface descriptor and reads the arguments from the data parcel in order. It then
 * calls the method and writes a success header to the reply; two codes also write their Bundle
 * argument back. The code numbers and argument layout must match whatever side writes the
 * transactions, because nothing here negotiates them.
 */
package unnamed;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.PersistableBundle;
import android.os.RemoteException;

public abstract class ActivityDelegateStub extends Binder implements ActivityDelegate {
    /**
     * Returns this object itself, so passing the stub across a Binder call sends the local binder.
     */
    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * attachInterface pairs this object with the descriptor, so a lookup by that descriptor in the
     * same process can return the object directly instead of going through transactions.
     */
    public ActivityDelegateStub() {
        attachInterface(this, "com.google.vr.libraries.payments.api.IActivityDelegate");
    }

    /**
     * Codes start at 2, and code 1 falls to the default branch. A nullable parcelable is encoded
     * as an int flag, followed by its contents only when the flag is nonzero, so each flag must be
     * read right before its object. If a called method throws, the exception leaves this method
     * before writeNoException, and no success header is written.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 2:
                // enforceInterface rejects a parcel whose descriptor does not match before any
                // argument is read.
                data.enforceInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                onCreate();
                reply.writeNoException();
                break;
            case 3:
                data.enforceInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                // Java evaluates arguments left to right, so requestCode, then resultCode, then
                // the intent flag are read in the order the sender wrote them.
                onActivityResult(data.readInt(), data.readInt(), data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                break;
            case 4:
                data.enforceInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                onStart();
                reply.writeNoException();
                break;
            case 5:
                data.enforceInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                onResume();
                reply.writeNoException();
                break;
            case 6:
                data.enforceInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                setCallback(ObjectWrapperStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 7:
                data.enforceInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                restoreState(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                break;
            case 8:
                data.enforceInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                // Two flag-and-object pairs follow each other; for example, the sequence 1,
                // bundle, 0 yields a bundle and a null PersistableBundle.
                restoreState(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? PersistableBundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                break;
            case 9:
                data.enforceInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                onPause();
                reply.writeNoException();
                break;
            case 10:
                data.enforceInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                onStop();
                reply.writeNoException();
                break;
            case 11:
                data.enforceInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                onDestroy();
                reply.writeNoException();
                break;
            case 12:
                data.enforceInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                onUserLeave();
                reply.writeNoException();
                break;
            case 13:
                data.enforceInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                onLowMemory();
                reply.writeNoException();
                break;
            case 14:
                data.enforceInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                saveState(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                break;
            case 15:
                data.enforceInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                saveState(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? PersistableBundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                break;
            case 16:
                data.enforceInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                cancel();
                reply.writeNoException();
                break;
            case 17:
                data.enforceInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                finish();
                reply.writeNoException();
                break;
            case 18:
                data.enforceInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                onPostCreate(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                break;
            case 19:
                data.enforceInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                onPostCreate(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? PersistableBundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                break;
            // onBackPressed uses code 20 although it is declared right after onDestroy in the
            // interface, because codes follow this table and not the declaration order.
            case 20:
                data.enforceInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                onBackPressed();
                reply.writeNoException();
                break;
            case 21:
                data.enforceInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                // Kept in a local so that the same object, after fillState may have changed it,
                // can be serialised into the reply.
                Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                fillState(bundle);
                reply.writeNoException();
                // The reply mirrors the request encoding: flag 1 and the bundle when one was sent,
                // otherwise flag 0, so the caller reads it with the same presence-flag rule.
                if (bundle != null) {
                    reply.writeInt(1);
                    bundle.writeToParcel(reply, 1);
                    break;
                }
                reply.writeInt(0);
                break;
            case 22:
                data.enforceInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                Bundle bundle2 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                // The bundle's flag and contents are read before the callback binder, matching the
                // argument order.
                restoreStateWithCallback(bundle2, ObjectWrapperStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                if (bundle2 != null) {
                    reply.writeInt(1);
                    bundle2.writeToParcel(reply, 1);
                    break;
                }
                reply.writeInt(0);
                break;
            case 23:
                data.enforceInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                showDialog();
                reply.writeNoException();
                break;
            case 24:
                data.enforceInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                dismissDialog();
                reply.writeNoException();
                break;
            case 25:
                data.enforceInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                setOrientation(data.readInt());
                reply.writeNoException();
                break;
            case 26:
                data.enforceInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                setCancelCallback(ObjectWrapperStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 27:
                data.enforceInterface("com.google.vr.libraries.payments.api.IActivityDelegate");
                // The boolean travels as an int, and any nonzero value counts as true.
                setEnabled(data.readInt() != 0);
                reply.writeNoException();
                break;
            // Descriptor query: it is answered with the descriptor string alone, without
            // enforceInterface or a no-exception header, so a caller can learn which interface
            // this binder serves.
            case 1598968902:
                reply.writeString("com.google.vr.libraries.payments.api.IActivityDelegate");
                break;
            // The result of the base method is returned unchanged, instead of the true that the
            // handled cases return.
            default:
                return super.onTransact(code, data, reply, flags);
        }
        return true;
    }
}
