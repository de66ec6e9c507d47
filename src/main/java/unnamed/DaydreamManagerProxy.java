/*
 * Marshals calls to the manager service on the calling side. Each method writes the interface
 * token and its arguments into a Parcel and sends it under a numeric transaction code that
 * DaydreamManagerStub.dispatchTransaction switches on, so codes and write order must match the
 * stub's reads. Methods with a result use transactAndReadException, read the reply and recycle it,
 * while void methods go through transactOneway and get no reply. The prepare methods return an int
 * status and, when the reply's presence flag is nonzero, fill the caller-supplied
 * HeadTrackingState in place.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DaydreamManagerProxy extends BinderProxy implements IDaydreamManager {
    public DaydreamManagerProxy(final IBinder iBinder) {
        // This descriptor is written as the interface token on every call and must equal the one
        // DaydreamManagerStub passes to its superclass.
        super(iBinder, "com.google.vr.vrcore.common.api.IDaydreamManager");
    }

    @Override
    public final boolean registerListener(final ComponentName componentName, final DaydreamListener daydreamListener) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // Component first, then the listener binder: dispatch case 1 reads them back in this order
        // and wraps the binder with DaydreamListenerStub.asInterface.
        ParcelUtils.writeParcelable(data, componentName);
        ParcelUtils.writeInterface(data, daydreamListener);
        final Parcel reply = this.transactAndReadException(1, data);
        final boolean readBoolean = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return readBoolean;
    }

    @Override
    public final boolean unregisterListener(final ComponentName componentName) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(data, componentName);
        final Parcel reply = this.transactAndReadException(2, data);
        final boolean readBoolean = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return readBoolean;
    }

    @Override
    public final int prepareVr(final ComponentName componentName, final HeadTrackingState headTrackingState) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(data, componentName);
        final Parcel reply = this.transactAndReadException(3, data);
        // The reply holds the status int, then a flag int; only a nonzero flag means
        // HeadTrackingState data follows, and it is read into the caller's object, which is left
        // untouched otherwise.
        final int result = reply.readInt();
        if (reply.readInt() != 0) {
            headTrackingState.readFromParcel(reply);
        }
        reply.recycle();
        return result;
    }

    @Override
    public final boolean requestExitVrWithIntent(final PendingIntent pendingIntent) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // Code 10 carries only the PendingIntent; the stub passes a null exit text for it, unlike
        // code 17.
        ParcelUtils.writeParcelable(data, pendingIntent);
        final Parcel reply = this.transactAndReadException(10, data);
        final boolean readBoolean = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return readBoolean;
    }

    @Override
    public final boolean requestExitVr(final Bundle bundle) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // The Bundle form lets the stub read both an exit intent and an exit text from it.
        ParcelUtils.writeParcelable(data, bundle);
        final Parcel reply = this.transactAndReadException(17, data);
        final boolean readBoolean = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return readBoolean;
    }

    @Override
    public final void setDeviceParams(final byte[] array) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeByteArray(array);
        // Sent one-way, so parsing and validation errors raised by the stub do not reach this
        // caller.
        this.transactOneway(11, data);
    }

    @Override
    public final void reinitializeVr() throws RemoteException {
        this.transactOneway(12, this.obtainAndWriteInterfaceToken());
    }

    @Override
    public final void registerDaydreamIntent(final PendingIntent pendingIntent) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(data, pendingIntent);
        this.transactOneway(5, data);
    }

    @Override
    public final int prepareVrWithCompatibility(final ComponentName componentName, final int compatibility, final PendingIntent pendingIntent, final HeadTrackingState headTrackingState) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(data, componentName);
        // This is the deprecated compatibility int; the stub converts it with
        // DaydreamCompatibility.fromDeprecated.
        data.writeInt(compatibility);
        ParcelUtils.writeParcelable(data, pendingIntent);
        final Parcel reply = this.transactAndReadException(13, data);
        final int result = reply.readInt();
        if (reply.readInt() != 0) {
            headTrackingState.readFromParcel(reply);
        }
        reply.recycle();
        return result;
    }

    @Override
    public final boolean launchInVr(final PendingIntent pendingIntent, final ComponentName componentName) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(data, pendingIntent);
        ParcelUtils.writeParcelable(data, componentName);
        // True only when the stub's session manager accepts the intent or component as a launch
        // target.
        final Parcel reply = this.transactAndReadException(7, data);
        final boolean readBoolean = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return readBoolean;
    }

    @Override
    public final boolean disableVrMode() throws RemoteException {
        final Parcel reply = this.transactAndReadException(8, this.obtainAndWriteInterfaceToken());
        final boolean readBoolean = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return readBoolean;
    }

    @Override
    public final boolean launchVrTransition(final ITransitionCallbacks transitionCallbacks) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        // The stub wraps this binder and invokes it when the transition completes; a null callback
        // makes it reply false.
        ParcelUtils.writeInterface(data, transitionCallbacks);
        final Parcel reply = this.transactAndReadException(9, data);
        final boolean readBoolean = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return readBoolean;
    }

    @Override
    public final void refreshIntentWindow() throws RemoteException {
        // Extends a registered daydream intent's window to 500 ms ahead, but only when the caller
        // created that intent.
        this.transactOneway(6, this.obtainAndWriteInterfaceToken());
    }

    @Override
    public final void handleTransitionRequest(final Bundle bundle) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(data, bundle);
        // One-way, so the SecurityException the stub throws for a caller outside its own uid is
        // not returned here.
        this.transactOneway(15, data);
    }

    @Override
    public final int prepareVrFromBundle(final Bundle bundle, final HeadTrackingState headTrackingState) throws RemoteException {
        final Parcel data = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(data, bundle);
        final Parcel reply = this.transactAndReadException(16, data);
        final int result = reply.readInt();
        if (reply.readInt() != 0) {
            headTrackingState.readFromParcel(reply);
        }
        reply.recycle();
        return result;
    }

    @Override
    public final void exitVr() throws RemoteException {
        // One-way; the stub ignores it unless the caller is the active VR component.
        this.transactOneway(14, this.obtainAndWriteInterfaceToken());
    }
}
