/*
 * Adds session data to each logged event: the viewer's vendor and model, a cohort string fixed
 * once it is stored, and a bucketed launch count. The cohort and count persist in
 * SharedPreferences, so they survive restarts.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.common.logging.nano.ControllerEvent;
import com.google.vr.sdk.base.GvrViewerParams;
import com.google.vr.sdk.base.HeadMountedDisplayManager;

import java.util.Locale;

final class SessionEventDecorator implements EventEnricher {
    /**
     * Because this is static, only the first instance built in a process increments the stored
     * launch count; later instances reuse the stored value.
     */
    private static boolean firstLaunchInProcess = false;
    private final String cohort;
    private final HeadMountedDisplayManager headMountedDisplayManager;
    private int launchCount;
    
    public SessionEventDecorator(Context context, HeadMountedDisplayManager displayManager, long timeMs, String preferencesName) {
        // A null or empty name falls back to the preferences file "LOGGING".
        SharedPreferences sharedPreferences = context.getSharedPreferences(TextUtils.isEmpty(preferencesName) ? "LOGGING" : preferencesName, 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (sharedPreferences.contains("cohort")) {
            this.cohort = sharedPreferences.getString("cohort", "");
        } else {
            this.cohort = LoggingSessionState.formatCohort(timeMs, Locale.getDefault());
            edit.putString("cohort", this.cohort);
        }
        this.launchCount = sharedPreferences.getInt("launch_count", 0);
        if (!firstLaunchInProcess) {
            this.launchCount++;
            firstLaunchInProcess = true;
        }
        edit.putInt("launch_count", this.launchCount);
        // apply updates the in-memory preferences at once but writes to disk asynchronously.
        edit.apply();
        this.headMountedDisplayManager = displayManager;
    }
    
    @Override
    public final void enrich(ControllerEvent controllerEvent) {
        // Viewer parameters are fetched on every call, so a viewer change shows up in later
        // events.
        GvrViewerParams gvrViewerParams = headMountedDisplayManager.getHeadMountedDisplay().getGvrViewerParams();
        controllerEvent.deviceInfo = new StringPairMessage();
        controllerEvent.deviceInfo.second = gvrViewerParams.getModel();
        controllerEvent.deviceInfo.first = gvrViewerParams.getVendor();
        controllerEvent.cohort = cohort;
        // Launch counts are reported in buckets: 1-5 exactly, then 6-10, 11-20 and 21+.
        int launchCount = this.launchCount;
        // Any count below 1 maps to 0; for example, 15 falls in the 11-20 range and is reported as
        // 11, the lower end of its bucket.
        controllerEvent.launchCountBucket = launchCount != 1
                ? launchCount == 2 ? 2
                : launchCount == 3 ? 3
                : launchCount == 4 ? 4 : launchCount == 5 ? 5 : launchCount >= 6 && launchCount <= 10 ? 6 : launchCount >= 11 && launchCount <= 20 ? 11 : launchCount >= 21 ? 21 : 0 : 1;
    }
}
