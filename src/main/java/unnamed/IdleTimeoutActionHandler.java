/*
 * Applies an idle timeout that arrives by broadcast to the service's event bus.
 */
package unnamed;

import android.content.Intent;

import com.google.vr.vrcore.tracking.HeadTrackingService;

public final class IdleTimeoutActionHandler implements IntentActionHandler {
    private final HeadTrackingService service;

    public IdleTimeoutActionHandler(HeadTrackingService headTrackingService) {
        this.service = headTrackingService;
    }

    @Override // unnamed.BroadcastReceiverListener
    public final void onIntentAction(String action, Intent intent) {
        HeadTrackingService headTrackingService = this.service;
        // Other actions and a null intent are ignored; a missing extra falls back to the headset
        // default idle timeout from the service's config.
        if (!"com.google.vr.vrcore.action.SET_IDLE_TIMEOUT_ACTION".equals(action) || intent == null) {
            return;
        }
        headTrackingService.eventBus.setIdleTimeout(intent.getLongExtra("com.google.vr.vrcore.extra.IDLE_TIMEOUT_EXTRA", headTrackingService.config.getHeadsetDefaultIdleTimeoutDurationMs()));
    }
}
