/*
 * Binder callback contract that delivers one head tracking state object per event.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface HeadTrackingListener extends IInterface
{
    void onHeadTrackingEvent(final HeadTrackingServiceState p0) throws RemoteException;
}
