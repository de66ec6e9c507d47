/*
 * On a config change, logs and posts the service's selectTrackerTask to the main handler to choose
 * the tracker again.
 */
package unnamed;

import android.util.Log;

import com.google.vr.vrcore.tracking.HeadTrackingService;

public final class UserSettingsListener implements ConfigListener {
    final HeadTrackingService service;

    public UserSettingsListener(HeadTrackingService headTrackingService) {
        this.service = headTrackingService;
    }

    @Override // unnamed.ConfigListener
    public final void onConfigChanged() {
        Log.i(HeadTrackingService.TAG, "User settings updated, setting head tracker...");
        HeadTrackingService headTrackingService = this.service;
        // Posting rather than calling runs tracker choice on the main handler's thread, whichever
        // thread reported the change.
        headTrackingService.mainHandler.post(headTrackingService.selectTrackerTask);
    }
}
