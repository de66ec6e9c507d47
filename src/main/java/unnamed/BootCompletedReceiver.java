/*
 * Broadcast receiver that makes the service choose its head tracker again whenever it receives an
 * intent; onReceive does not look at the context or the intent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.vr.vrcore.tracking.HeadTrackingService;

public final class BootCompletedReceiver extends BroadcastReceiver {
    final HeadTrackingService service;

    public BootCompletedReceiver(HeadTrackingService headTrackingService) {
        this.service = headTrackingService;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Log.i(HeadTrackingService.TAG, "Set head pose tracking on receiving boot complete intent.");
        // All tracker choice is left to the service.
        this.service.selectTracker();
    }
}
