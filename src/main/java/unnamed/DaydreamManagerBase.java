/*
 * Unpacks each incoming IDaydreamManager transaction by its code, reads the arguments from the
 * parcel in the order the caller wrote them, and calls the matching abstract method a subclass
 * implements. Calls that return a value get writeNoException followed by the result; codes 5, 6,
 * 11 and 12 leave the reply empty. The remaining IDaydreamManager methods either forward to the
 * same abstract methods under their later names or throw UnsupportedOperationException, so a
 * subclass only implements the twelve abstract calls.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Parcel;

/**
 * Binder side of "com.google.vr.vrcore.common.api.IDaydreamManager" for this version of the
 * Daydream manager: reads each call (codes 1 to 12) and hands it to the subclass. The calls of the
 * later interface (codes 13 to 17) are not part of this version.
 */
public abstract class DaydreamManagerBase extends BinderStub implements IDaydreamManager {

    protected DaydreamManagerBase() {
        super("com.google.vr.vrcore.common.api.IDaydreamManager");
    }

    public abstract boolean registerListener(ComponentName componentName, DaydreamListener listener);

    public abstract boolean unregisterListener(ComponentName componentName);

    public abstract int prepareVr(ComponentName componentName, HeadTrackingState initialHeadTrackingState);

    public abstract boolean launchIntentInVr(PendingIntent pendingIntent);

    public abstract boolean exitFromVr(PendingIntent pendingVrExitIntent);

    public abstract void registerDaydreamIntent(PendingIntent intent);

    public abstract void scheduleDaydreamDeadline();

    public abstract boolean launchInVr(PendingIntent returnIntent, ComponentName launchTarget);

    public abstract boolean requestDisconnect();

    public abstract boolean launchVrTransition(ITransitionCallbacks callback);

    public abstract void updateDeviceParams(byte[] deviceParamsBytes);

    public abstract void notifyVrNfcRemoved();

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Arguments are read positionally, so each case must read them in the exact order and
        // types the sender wrote; a mismatch shifts every later read.
        switch (code) {
            case 1: {
                // The listener arrives as a raw binder; asInterface returns the same-process
                // object directly or wraps a remote one in a proxy, and a null binder yields a
                // null listener.
                boolean result = registerListener(
                        (ComponentName) ParcelUtils.readParcelable(data, ComponentName.CREATOR),
                        DaydreamListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, result);
                return true;
            }
            case 2: {
                boolean result = unregisterListener(
                        (ComponentName) ParcelUtils.readParcelable(data, ComponentName.CREATOR));
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, result);
                return true;
            }
            case 3: {
                ComponentName componentName =
                        (ComponentName) ParcelUtils.readParcelable(data, ComponentName.CREATOR);
                // prepareVr gets an empty state object to fill as an out parameter; it is written
                // into the reply after the int result, so the caller reads the int first, then the
                // state.
                HeadTrackingState state = new HeadTrackingState();
                int result = prepareVr(componentName, state);
                reply.writeNoException();
                reply.writeInt(result);
                ParcelUtils.writeReturnParcelable(reply, state);
                return true;
            }
            case 4: {
                boolean result = launchIntentInVr(
                        (PendingIntent) ParcelUtils.readParcelable(data, PendingIntent.CREATOR));
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, result);
                return true;
            }
            // No writeNoException or result is written here, so the reply stays empty for this
            // code, as it does for 6, 11 and 12.
            case 5:
                registerDaydreamIntent(
                        (PendingIntent) ParcelUtils.readParcelable(data, PendingIntent.CREATOR));
                return true;
            case 6:
                scheduleDaydreamDeadline();
                return true;
            case 7: {
                // The return intent is read before the launch target, matching the parameter order
                // of launchInVr.
                boolean result = launchInVr(
                        (PendingIntent) ParcelUtils.readParcelable(data, PendingIntent.CREATOR),
                        (ComponentName) ParcelUtils.readParcelable(data, ComponentName.CREATOR));
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, result);
                return true;
            }
            case 8: {
                boolean result = requestDisconnect();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, result);
                return true;
            }
            case 9: {
                boolean result = launchVrTransition(
                        TransitionCallbacksStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, result);
                return true;
            }
            case 10: {
                boolean result = exitFromVr(
                        (PendingIntent) ParcelUtils.readParcelable(data, PendingIntent.CREATOR));
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, result);
                return true;
            }
            case 11:
                // createByteArray reads a length-prefixed array; a written length of -1 gives
                // null, which reaches updateDeviceParams unchanged.
                updateDeviceParams(data.createByteArray());
                return true;
            case 12:
                notifyVrNfcRemoved();
                return true;
            // Any code outside 1 to 12, including the later interface's 13 to 17, returns false
            // without touching the reply.
            default:
                return false;
        }
    }

    // IDaydreamManager under the names the later interface gives the same calls.

    @Override
    public final boolean requestExitVrWithIntent(PendingIntent pendingIntent) {
        // Each of these five forwards to the abstract call with the same effect, so a subclass
        // sees one entry point whether a request arrives by transaction code or by a direct
        // interface call.
        return exitFromVr(pendingIntent);
    }

    @Override
    public final void setDeviceParams(byte[] deviceParams) {
        updateDeviceParams(deviceParams);
    }

    @Override
    public final boolean disableVrMode() {
        return requestDisconnect();
    }

    @Override
    public final void reinitializeVr() {
        notifyVrNfcRemoved();
    }

    @Override
    public final void refreshIntentWindow() {
        scheduleDaydreamDeadline();
    }

    /**
     * This and the four methods below have no counterpart among the twelve calls, so reaching any
     * of them through IDaydreamManager always throws rather than returning a default.
     */
    @Override
    public final int prepareVrFromBundle(Bundle bundle, HeadTrackingState headTrackingState) {
        throw new UnsupportedOperationException("prepareVrFromBundle is not part of this version");
    }

    @Override
    public final int prepareVrWithCompatibility(ComponentName componentName, int compatibility,
            PendingIntent pendingIntent, HeadTrackingState headTrackingState) {
        throw new UnsupportedOperationException(
                "prepareVrWithCompatibility is not part of this version");
    }

    @Override
    public final boolean requestExitVr(Bundle bundle) {
        throw new UnsupportedOperationException("requestExitVr is not part of this version");
    }

    @Override
    public final void handleTransitionRequest(Bundle bundle) {
        throw new UnsupportedOperationException("handleTransitionRequest is not part of this version");
    }

    @Override
    public final void exitVr() {
        throw new UnsupportedOperationException("exitVr is not part of this version");
    }
}
