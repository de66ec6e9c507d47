/*
 * Passes the sensor logging setting to the native head tracker whenever settings change, or logs a
 * warning when the native client or its handle is missing.
 */
package unnamed;

import android.util.Log;
import com.google.vr.vrcore.R;

import com.google.vr.vrcore.tracking.HeadTrackingService;
import com.google.vr.vrcore.tracking.HeadTrackingService$DefaultNativeClient;

public final class SensorLoggingSettingListener implements SensorLoggingListener {
    private final HeadTrackingService service;

    public SensorLoggingSettingListener(HeadTrackingService headTrackingService) {
        this.service = headTrackingService;
    }

    @Override // unnamed.SensorLoggingListener
    public final void onSettingsChanged() {
        VrSettings vrSettings;
        HeadTrackingService headTrackingService = this.service;
        if (headTrackingService.nativeClient != null) {
            long handle = headTrackingService.nativeHandle;
            // Both a non-null nativeClient and a non-zero handle are required; otherwise control
            // falls through to the warning below.
            if (handle != 0) {
                vrSettings = headTrackingService.settingsManager;
                String string = vrSettings.context.getResources().getString(R.string.pref_key_sensor_logging_enabled);
                // The flag sent to native code is whether the settings backend holds the
                // preference key named by the resource string, as reported by hasKey.
                HeadTrackingService$DefaultNativeClient.nativeOnSensorLoggingSettingChanged(handle, vrSettings.backend.hasKey(string));
                return;
            }
        }
        Log.w(HeadTrackingService.TAG, "Cannot change sensor logging; missing nativeClient / nativeHeadTrackerHandle");
    }
}
