/*
 * Receiving side of the listener callback: dispatchTransaction turns transaction code 1 back into
 * a state object, and onHeadTrackingEvent hands that object's data to the bridge's native client.
 */
package unnamed;

import android.os.Parcel;

import com.google.vr.internal.tracking.HeadTrackingServiceBridge;

public final class HeadTrackingListenerStub extends BinderStub implements HeadTrackingListener
{
    public HeadTrackingListenerStub(final HeadTrackingServiceBridge bridge) {
        super("com.google.vr.vrcore.tracking.api.IHeadTrackingListener");
        this.bridge = bridge;
    }
    
    @Override
    public final void onHeadTrackingEvent(final HeadTrackingServiceState headTrackingServiceState) {
        // Needs a bridge; the no-argument constructor leaves bridge null, so an event arriving on
        // such a stub throws NullPointerException here.
        this.bridge.nativeClient.onDataReceived(headTrackingServiceState.getData());
    }

    public HeadTrackingListenerStub() {
        super("com.google.vr.vrcore.tracking.api.IHeadTrackingListener");
    }
    
    @Override
    protected final boolean dispatchTransaction(final int n, final Parcel parcel, final Parcel parcel2, final int n2) {
        switch (n) {
            default: {
                // Any code other than 1 is left unhandled and returns false.
                return false;
            }
            case 1: {
                this.onHeadTrackingEvent((HeadTrackingServiceState)ParcelUtils.readParcelable(parcel, HeadTrackingServiceState.CREATOR));
                return true;
            }
        }
    }
    
    HeadTrackingServiceBridge bridge;
}
