/*
 * Turns a recenter request broadcast into a call to the service's recenter, using the type number
 * carried in the intent's extra.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.google.vr.sdk.proto.Session$RecenteredState$Type;
import com.google.vr.vrcore.tracking.HeadTrackingService;

public final class RecenterBroadcastHandler implements IntentActionHandler {
    private final HeadTrackingService service;

    public RecenterBroadcastHandler(HeadTrackingService headTrackingService) {
        this.service = headTrackingService;
    }

    @Override // unnamed.BroadcastReceiverListener
    public final void onIntentAction(String action, Intent intent) {
        HeadTrackingService headTrackingService = this.service;
        // Any other action is logged as an error and ignored; String.valueOf turns a null action
        // into the text null, so the message still names what arrived.
        if (!"com.google.vr.vrcore.action.REQUEST_RECENTER_HEAD_TRACKING".equals(action)) {
            String actionText = String.valueOf(action);
            Log.e(HeadTrackingService.TAG, actionText.length() != 0 ? "handleRecenterHeadTrackingBroadcast called for incorrect action: ".concat(actionText) : new String("handleRecenterHeadTrackingBroadcast called for incorrect action: "));
            return;
        }
        // The extra reads as 0 when absent, and the intent itself is not null-checked here; only a
        // type other than TYPE_INVALID reaches recenter, while TYPE_INVALID is logged as an error.
        Session$RecenteredState$Type type = Session$RecenteredState$Type.forNumber(intent.getIntExtra("com.google.vr.vrcore.extra.REQUEST_RECENTER_HEAD_TRACKING_TYPE_EXTRA", 0));
        if (type == Session$RecenteredState$Type.TYPE_INVALID) {
            Log.e(HeadTrackingService.TAG, "invalid or missing type in REQUEST_RECENTER_HEAD_TRACKING broadcast");
        } else {
            headTrackingService.recenter(type);
        }
    }
}
