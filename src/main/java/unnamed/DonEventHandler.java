/*
 * Handles an intent action by dropping the service's fade-in receiver registration and then
 * recentering with the don type.
 */
package unnamed;

import android.content.Intent;

import com.google.vr.sdk.proto.Session$RecenteredState$Type;
import com.google.vr.vrcore.tracking.HeadTrackingService;

public final class DonEventHandler implements IntentActionHandler {
    final HeadTrackingService service;

    public DonEventHandler(HeadTrackingService headTrackingService) {
        this.service = headTrackingService;
    }

    @Override // unnamed.BroadcastReceiverListener
    public final void onIntentAction(String action, Intent intent) {
        // The flag is cleared along with the unregister so that a later onDonned in
        // HeadTrackingStateListener registers the receiver again.
        this.service.fadeInRegistered = false;
        this.service.fadeInReceiver.unregister(this.service.application);
        this.service.recenter(Session$RecenteredState$Type.TYPE_DON);
    }
}
