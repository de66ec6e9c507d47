/*
 * Client side of the listener callback, writing each state object into a parcel after the
 * interface token.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class HeadTrackingListenerProxy extends BinderProxy implements HeadTrackingListener
{
    public HeadTrackingListenerProxy(final IBinder binder) {
        super(binder, "com.google.vr.vrcore.tracking.api.IHeadTrackingListener");
    }
    
    @Override
    public final void onHeadTrackingEvent(final HeadTrackingServiceState headTrackingServiceState) {
        final Parcel obtainAndWriteInterfaceToken = this.obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(obtainAndWriteInterfaceToken, headTrackingServiceState);
        // Code 1 must match the case from which the stub's dispatchTransaction reads the state
        // back.
        this.transactOneway(1, obtainAndWriteInterfaceToken);
    }
}
