/*
 * Maps tracking state changes onto the service: active, resumed and paused set whether the tracker
 * is paused, doff does nothing, and don recenters, arms the fade-in receiver and delays recovery
 * notices.
 */
package unnamed;

import android.os.SystemClock;

import com.google.vr.sdk.proto.Session$RecenteredState$Type;
import com.google.vr.vrcore.tracking.HeadTrackingService;

public final class HeadTrackingStateListener implements TrackingStateListener {
    final HeadTrackingService service;

    public HeadTrackingStateListener(HeadTrackingService headTrackingService) {
        this.service = headTrackingService;
    }

    @Override // unnamed.TrackingStateListener
    public final void onActive() {
        this.service.setTrackerPaused(false);
    }

    @Override // unnamed.TrackingStateListener
    public final void onPaused() {
        this.service.setTrackerPaused(true);
    }

    @Override // unnamed.TrackingStateListener
    public final void onDoffed() {
    }

    @Override // unnamed.TrackingStateListener
    public final void onDonned() {
        this.service.recenter(Session$RecenteredState$Type.TYPE_DON);
        // The flag keeps the receiver from being registered twice when several don events arrive
        // before DonEventHandler clears it.
        if (!this.service.fadeInRegistered) {
            this.service.fadeInRegistered = true;
            this.service.fadeInReceiver.register(this.service.application);
        }
        // Sets the earliest time PoseFailureMonitor may show a recovery message; a don at elapsed
        // time 1000 ms makes it 1000 plus TIMEOUT_MS.
        this.service.timestamp = SystemClock.elapsedRealtime() + HeadTrackingService.TIMEOUT_MS;
        this.service.setTrackerPaused(false);
    }

    @Override // unnamed.TrackingStateListener
    public final void onResumed() {
        this.service.setTrackerPaused(false);
    }
}
