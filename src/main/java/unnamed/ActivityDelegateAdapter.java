/*
 * Exposes any ActivityDelegate as a Binder object. ActivityDelegateStub decodes each incoming
 * transaction into one of these overrides, and each override passes the same arguments to the
 * wrapped delegate. The overrides drop RemoteException from their signatures, so a failure from
 * the delegate is rethrown as an unchecked RuntimeException carrying it as the cause. That
 * exception leaves onTransact before the success header is written to the reply. No state is kept
 * besides the wrapped delegate.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.RemoteException;

public final class ActivityDelegateAdapter extends ActivityDelegateStub {
    /**
     * Target of every forwarded call; it is set once and never replaced, so the adapter stays
     * bound to one delegate for its lifetime.
     */
    private final ActivityDelegate delegate;

    /**
     * There is no null check here: a null delegate only shows up as a NullPointerException on the
     * first forwarded call.
     */
    public ActivityDelegateAdapter(ActivityDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onCreate() {
        try {
            this.delegate.onCreate();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * data arrives as null when the sender wrote a 0 presence flag in the parcel, and it is passed
     * on unchanged.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            this.delegate.onActivityResult(requestCode, resultCode, data);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            this.delegate.onStart();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            this.delegate.onResume();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The stub has already converted the binder into an IObjectWrapper; the adapter does not
     * inspect it.
     */
    @Override
    public final void setCallback(IObjectWrapper callback) {
        try {
            this.delegate.setCallback(callback);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void restoreState(Bundle bundle) {
        try {
            this.delegate.restoreState(bundle);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Either argument can be null independently, since the stub reads a separate presence flag for
     * each.
     */
    @Override
    public final void restoreState(Bundle state, PersistableBundle persistentState) {
        try {
            this.delegate.restoreState(state, persistentState);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            this.delegate.onPause();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            this.delegate.onStop();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            this.delegate.onDestroy();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            this.delegate.onBackPressed();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onUserLeave() {
        try {
            this.delegate.onUserLeave();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            this.delegate.onLowMemory();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The same Bundle instance is handed over, so anything the delegate writes lands in the object
     * the stub decoded.
     */
    @Override
    public final void saveState(Bundle bundle) {
        try {
            this.delegate.saveState(bundle);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void saveState(Bundle state, PersistableBundle persistentState) {
        try {
            this.delegate.saveState(state, persistentState);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void cancel() {
        try {
            this.delegate.cancel();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void finish() {
        try {
            this.delegate.finish();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onPostCreate(Bundle state) {
        try {
            this.delegate.onPostCreate(state);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onPostCreate(Bundle state, PersistableBundle persistentState) {
        try {
            this.delegate.onPostCreate(state, persistentState);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Entries the delegate adds to bundle are sent back, because the stub serialises this same
     * object into the reply once the call returns.
     */
    @Override
    public final void fillState(Bundle bundle) {
        try {
            this.delegate.fillState(bundle);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * As with fillState, state is written back to the caller after the delegate returns, so the
     * delegate may edit it in place.
     */
    @Override
    public final void restoreStateWithCallback(Bundle state, IObjectWrapper callback) {
        try {
            this.delegate.restoreStateWithCallback(state, callback);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void showDialog() {
        try {
            this.delegate.showDialog();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void dismissDialog() {
        try {
            this.delegate.dismissDialog();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The orientation is forwarded as the raw int read from the parcel, without any range check.
     */
    @Override
    public final void setOrientation(int i) {
        try {
            this.delegate.setOrientation(i);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void setCancelCallback(IObjectWrapper cancelCallback) {
        try {
            this.delegate.setCancelCallback(cancelCallback);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * z comes from an int in the parcel and is true for any nonzero value.
     */
    @Override
    public final void setEnabled(boolean z) {
        try {
            this.delegate.setEnabled(z);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }
}
