/*
 * Receives lifecycle calls over binder and turns each transaction code into one call on the
 * PaymentsConfig methods that a subclass supplies. dispatchTransaction reads the arguments from
 * the incoming parcel in the exact order the sender wrote them, invokes the matching method, and
 * then writes a reply header saying no exception occurred. Codes that map to nothing return false
 * before any reply is written. The class is abstract, so a concrete subclass must implement every
 * callback.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.PersistableBundle;

public abstract class ActivityBase extends BinderStub implements PaymentsConfig {

    public ActivityBase() {
        super("com.google.vr.libraries.payments.api.IActivityDelegate");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Code 1 shares the default branch, so it is handled exactly like an unknown code and
        // reaches no callback.
        switch(code) {
            case 1:
            default:
                return false;
            case 2:
                this.onStart();
                break;
            case 3:
                // Java evaluates arguments left to right, so the first int read is the request
                // code and the second is the result code. The sender must write them in that
                // order, before the Intent.
                this.onActivityResult(data.readInt(), data.readInt(), (Intent) ParcelUtils.readParcelable(data, Intent.CREATOR));
                break;
            case 4:
                this.onRestart();
                break;
            case 5:
                this.onAttachedToWindow();
                break;
            case 6: {
                // A null binder leaves the callback null. A binder living in this process yields
                // its local IObjectWrapper directly. Only a remote binder is wrapped in
                // ObjectWrapperProxy, so that calls travel back across the binder.
                IObjectWrapper callback = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.vr.internal.lullaby.IObjectWrapper");
                    if (localInterface instanceof IObjectWrapper) {
                        callback = (IObjectWrapper) localInterface;
                    } else {
                        callback = new ObjectWrapperProxy(binder);
                    }
                }
                this.setCallback(callback);
                break;
            }
            case 7:
                this.onCreate((Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                break;
            case 8:
                // The persistable bundle follows the plain bundle in the parcel, so the two must
                // be read in this order.
                this.onCreate((Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR), (PersistableBundle) ParcelUtils.readParcelable(data, PersistableBundle.CREATOR));
                break;
            case 9:
                this.onDestroy();
                break;
            case 10:
                this.onUserLeaveHint();
                break;
            case 11:
                this.onPostResume();
                break;
            case 12:
                this.onStop();
                break;
            case 13:
                this.onPause();
                break;
            case 14:
                this.onPostCreate((Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                break;
            case 15:
                this.onPostCreate((Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR), (PersistableBundle) ParcelUtils.readParcelable(data, PersistableBundle.CREATOR));
                break;
            case 16:
                this.onBackPressed();
                break;
            case 17:
                this.onLowMemory();
                break;
            case 18:
                this.onRestoreInstanceState((Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                break;
            case 19:
                this.onRestoreInstanceState((Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR), (PersistableBundle) ParcelUtils.readParcelable(data, PersistableBundle.CREATOR));
                break;
            case 20:
                this.onResume();
                break;
            case 21:
                this.onSaveInstanceState((Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                break;
            case 22: {
                // The bundle is read before the binder because that is their order on the wire.
                // The second argument is then resolved to a local object or a proxy, as in code 6.
                Bundle outState = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                IObjectWrapper wrappedObject = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.vr.internal.lullaby.IObjectWrapper");
                    if (localInterface instanceof IObjectWrapper) {
                        wrappedObject = (IObjectWrapper) localInterface;
                    } else {
                        wrappedObject = new ObjectWrapperProxy(binder);
                    }
                }
                // Only the no-exception header is written after this call, so nothing the
                // implementation puts into outState is sent back in the reply.
                this.onSaveInstanceState(outState, wrappedObject);
                break;
            }
            case 23:
                this.onEnterAnimationComplete();
                break;
            case 24:
                this.onBackgroundUnused();
                break;
            case 25:
                // The level is passed through as the raw int, with no range check.
                this.onTrimMemory(data.readInt());
                break;
            case 26: {
                IObjectWrapper listener = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.vr.internal.lullaby.IObjectWrapper");
                    if (localInterface instanceof IObjectWrapper) {
                        listener = (IObjectWrapper) localInterface;
                    } else {
                        listener = new ObjectWrapperProxy(binder);
                    }
                }
                this.setExitListener(listener);
                break;
            }
            case 27:
                // As the last case it needs no break: control falls out of the switch to the
                // shared reply write.
                this.onWindowFocusChanged(ParcelUtils.readBoolean(data));
        }

        // Every handled code reaches this point, and the caller reads this header to learn that no
        // exception occurred.
        reply.writeNoException();
        return true;
    }
}
