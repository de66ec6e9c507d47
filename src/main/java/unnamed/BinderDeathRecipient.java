/*
 * Removes a head tracking listener from the service once Android reports that the remote binder
 * behind it has died.
 */
package unnamed;

import android.os.IBinder;

import com.google.vr.vrcore.tracking.HeadTrackingService;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {
    public final HeadTrackingListener callback;
    private final HeadTrackingService service;

    public BinderDeathRecipient(HeadTrackingService headTrackingService, HeadTrackingListener headTrackingListener) {
        this.service = headTrackingService;
        this.callback = headTrackingListener;
    }

    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        // Uses the exact listener instance given at construction.
        this.service.removeListener(this.callback);
    }
}
