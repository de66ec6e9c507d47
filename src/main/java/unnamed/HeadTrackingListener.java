package unnamed;

import android.os.IInterface;

/**
 * Single-call listener, carried as transaction code 1 by the proxy and stub.
 */
public interface HeadTrackingListener extends IInterface
{
    void onHeadTrackingEvent(final HeadTrackingServiceState p0);
}
