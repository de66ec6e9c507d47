/*
 * Marshals each ActivityDelegate call into a parcel and sends it through the wrapped binder. Every
 * method starts from a parcel that already holds the interface token and appends its arguments in
 * declaration order. It then hands the parcel to BinderProxy with a fixed transaction code, and in
 * the void form only checks the reply for a remote exception. fillState and
 * restoreStateWithCallback instead keep the reply and copy any returned bundle back into the
 * caller's object, so their reply format differs from that of the other methods.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.PersistableBundle;

/**
 * Caller side of the binder interface: each method writes the interface token and its arguments,
 * then sends the code ActivityDelegateStub maps back to the same method.
 */
public final class ActivityDelegateProxy extends BinderProxy implements ActivityDelegate {
    public ActivityDelegateProxy(IBinder binder) {
        // The descriptor is the same string that ActivityBase passes to its own super constructor,
        // because both sides name the same interface.
        super(binder, "com.google.vr.libraries.payments.api.IActivityDelegate");
    }

    @Override
    public final void onCreate() {
        // No arguments follow the token, so the parcel for code 2 carries only the header.
        this.transactAndReadExceptionReturnVoid(2, this.obtainAndWriteInterfaceToken());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The arguments go in the order the receiver reads them: the request code, then the result
        // code, then the Intent through ParcelUtils.
        Parcel parcel = this.obtainAndWriteInterfaceToken();
        parcel.writeInt(requestCode);
        parcel.writeInt(resultCode);
        ParcelUtils.writeParcelable(parcel, data);
        this.transactAndReadExceptionReturnVoid(3, parcel);
    }

    @Override
    public final void onStart() {
        this.transactAndReadExceptionReturnVoid(4, this.obtainAndWriteInterfaceToken());
    }

    @Override
    public final void onResume() {
        this.transactAndReadExceptionReturnVoid(5, this.obtainAndWriteInterfaceToken());
    }

    @Override
    public final void setCallback(IObjectWrapper callback) {
        Parcel parcel = this.obtainAndWriteInterfaceToken();
        // The wrapper is written as an interface, which a receiver such as ActivityBase reads back
        // with readStrongBinder.
        ParcelUtils.writeInterface(parcel, callback);
        this.transactAndReadExceptionReturnVoid(6, parcel);
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        Parcel parcel = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(parcel, savedInstanceState);
        this.transactAndReadExceptionReturnVoid(7, parcel);
    }

    @Override
    public final void restoreState(Bundle savedInstanceState, PersistableBundle persistentState) {
        // The plain bundle is written before the persistable one; the two-argument overloads for
        // codes 15 and 19 keep the same order.
        Parcel parcel = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(parcel, savedInstanceState);
        ParcelUtils.writeParcelable(parcel, persistentState);
        this.transactAndReadExceptionReturnVoid(8, parcel);
    }

    @Override
    public final void onPause() {
        this.transactAndReadExceptionReturnVoid(9, this.obtainAndWriteInterfaceToken());
    }

    @Override
    public final void onStop() {
        this.transactAndReadExceptionReturnVoid(10, this.obtainAndWriteInterfaceToken());
    }

    @Override
    public final void onDestroy() {
        this.transactAndReadExceptionReturnVoid(11, this.obtainAndWriteInterfaceToken());
    }

    @Override
    public final void onUserLeave() {
        this.transactAndReadExceptionReturnVoid(12, this.obtainAndWriteInterfaceToken());
    }

    @Override
    public final void onLowMemory() {
        this.transactAndReadExceptionReturnVoid(13, this.obtainAndWriteInterfaceToken());
    }

    @Override
    public final void saveState(Bundle savedInstanceState) {
        Parcel parcel = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(parcel, savedInstanceState);
        this.transactAndReadExceptionReturnVoid(14, parcel);
    }

    @Override
    public final void saveState(Bundle savedInstanceState, PersistableBundle persistentState) {
        Parcel parcel = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(parcel, savedInstanceState);
        ParcelUtils.writeParcelable(parcel, persistentState);
        this.transactAndReadExceptionReturnVoid(15, parcel);
    }

    @Override
    public final void cancel() {
        this.transactAndReadExceptionReturnVoid(16, this.obtainAndWriteInterfaceToken());
    }

    @Override
    public final void finish() {
        this.transactAndReadExceptionReturnVoid(17, this.obtainAndWriteInterfaceToken());
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        Parcel parcel = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(parcel, savedInstanceState);
        this.transactAndReadExceptionReturnVoid(18, parcel);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        Parcel parcel = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(parcel, savedInstanceState);
        ParcelUtils.writeParcelable(parcel, persistentState);
        this.transactAndReadExceptionReturnVoid(19, parcel);
    }

    @Override
    public final void onBackPressed() {
        this.transactAndReadExceptionReturnVoid(20, this.obtainAndWriteInterfaceToken());
    }

    @Override
    public final void fillState(Bundle outState) {
        Parcel parcel = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(parcel, outState);
        // Unlike the void calls, this one keeps the reply parcel. After the exception check, an
        // int flag says whether a bundle follows: 0 leaves outState untouched, while any non-zero
        // value makes readFromParcel overwrite the caller's bundle in place.
        Parcel reply = this.transactAndReadException(21, parcel);
        if(reply.readInt() != 0) {
            // outState must be non-null whenever the reply carries a bundle, because it is
            // dereferenced here.
            outState.readFromParcel(reply);
        }

        // The reply is recycled on both paths, so it must not be touched after this point.
        reply.recycle();
    }

    @Override
    public final void restoreStateWithCallback(Bundle outState, IObjectWrapper wrappedObject) {
        Parcel parcel = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(parcel, outState);
        // The wrapper follows the bundle, in the order the receiver reads them. The reply is then
        // handled in the same way as in fillState.
        ParcelUtils.writeInterface(parcel, wrappedObject);
        Parcel reply = this.transactAndReadException(22, parcel);
        if(reply.readInt() != 0) {
            outState.readFromParcel(reply);
        }

        reply.recycle();
    }

    @Override
    public final void showDialog() {
        this.transactAndReadExceptionReturnVoid(23, this.obtainAndWriteInterfaceToken());
    }

    @Override
    public final void dismissDialog() {
        this.transactAndReadExceptionReturnVoid(24, this.obtainAndWriteInterfaceToken());
    }

    @Override
    public final void setOrientation(int level) {
        Parcel parcel = this.obtainAndWriteInterfaceToken();
        // The value is written as a plain int, with no range check.
        parcel.writeInt(level);
        this.transactAndReadExceptionReturnVoid(25, parcel);
    }

    @Override
    public final void setCancelCallback(IObjectWrapper listener) {
        Parcel parcel = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeInterface(parcel, listener);
        this.transactAndReadExceptionReturnVoid(26, parcel);
    }

    @Override
    public final void setEnabled(boolean hasFocus) {
        Parcel parcel = this.obtainAndWriteInterfaceToken();
        // The boolean goes through ParcelUtils so that the receiver's ParcelUtils.readBoolean can
        // decode it.
        ParcelUtils.writeBoolean(parcel, hasFocus);
        this.transactAndReadExceptionReturnVoid(27, parcel);
    }
}
