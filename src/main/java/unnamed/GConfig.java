/*
 * Holds the app's remote config flags, each with a built-in default, and keeps them current from a
 * config service. The constructor registers every flag by key in one of three typed maps and then
 * connects the API client. onConnected sends a fetch, and its ConfigFetchCallback stores the
 * result as latestConfig, copies every flag into SharedPreferences and schedules the next refresh.
 * A flag read uses latestConfig while there is one, and otherwise the stored preferences or the
 * default. The typed accessors look flags up by the same keys used at registration.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GConfig implements ApiConnectionCallbacks {
    public static final String TAG = GConfig.class.getSimpleName();
    /**
     * Sent as the fetch request's cache expiration, so a cached config up to six hours old may
     * satisfy a fetch.
     */
    private static long FETCH_INTERVAL_SECONDS = TimeUnit.HOURS.toSeconds(6);
    /**
     * Delay between a fetch result, whether it succeeded or not, and the next refreshConfig run.
     */
    static final long REFRESH_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(2);
    private static boolean clientSdkLoadingDefault = FeatureFlags.isTestEnvironment;
    /**
     * These defaults are computed once when the class loads, from isSupportedDevice, which reads
     * Build.DEVICE.
     */
    private static boolean thermalExitFlowDefault = isSupportedDevice();
    private static final long THERMAL_VR_SHUTDOWN_TEMP = isSupportedDevice() ? 60 : -9223372036854775807L;
    private static ConfigApi configApi = ConfigApis.CONFIG_API;
    /**
     * Null until the first successful fetch. It is read and written under configLock, and while it
     * is non-null, ConfigFlag.get uses it instead of the preferences.
     */
    ConfigFetchResult latestConfig;
    public final Map<String, LongFlag> longFlags = new HashMap();
    public final Map<String, BooleanFlag> booleanFlags = new HashMap();
    public final Map<String, StringFlag> stringFlags = new HashMap();
    /**
     * Guards latestConfig between the fetch callback and flag reads made on other threads.
     */
    final Object configLock = new Object();
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final ApiClient googleApiClient;
    final SharedPreferences preferences;
    /**
     * A single shared instance, so that removeCallbacks cancels exactly the refresh that
     * postDelayed scheduled.
     */
    final Runnable refreshTask = new RefreshTask(this);

    private GConfig(Context context, ApiClient apiClient) {
        // The settings file that the config resolver reads the same flags from. Renaming the file
        // drops every stored flag value.
        this.preferences = VrSettingsStorage.getSettings(context);
        ApiClientBuilder builder = new ApiClientBuilder(context)
                .addApi(ConfigApis.API);
        Checks.checkNotNull(this, "Listener must not be null");
        // Registers this object as the client's connection callback before the client is built, so
        // onConnected runs once connect succeeds.
        builder.connectionCallbacks.add(this);
        this.googleApiClient = builder.build();
        // Each put call creates a flag under its name, and the accessors below fetch flags by
        // these same strings. A key not registered here makes an accessor's map lookup return
        // null, and the call then throws.
        putLongFlag("force_upgrade_app_version", Long.valueOf(0));
        putLongFlag("controller_ota_post_reboot_sleep_millis", Long.valueOf(10000));
        putLongFlag("ota_retry_count_before_skip_shown", Long.valueOf(-1));
        putLongFlag("p6_imu_stiction_notif_interval_millis", Long.valueOf(60000));
        putLongFlag("p6_imu_stiction_notif_initial_delay_millis", Long.valueOf(20000));
        putBooleanFlag("use_system_clock_for_sensor_timestamps", Boolean.valueOf(false));
        putBooleanFlag("use_magnetometer_in_sensor_fusion", Boolean.valueOf(false));
        putBooleanFlag("use_online_magnetometer_calibration", Boolean.valueOf(false));
        putBooleanFlag("cpu_late_latching_enabled", Boolean.valueOf(false));
        putLongFlag("async_reprojection_flags", Long.valueOf(-9223372036854775807L));
        putLongFlag("async_reprojection_display_latency_micros", Long.valueOf(-9223372036854775807L));
        putLongFlag("daydream_image_alignment", Long.valueOf(3));
        putBooleanFlag("don_ddr_check_enabled", Boolean.valueOf(true));
        putBooleanFlag("don_target_activity_check_enabled", Boolean.valueOf(true));
        putBooleanFlag("don_ithaca_installed_check_enabled", Boolean.valueOf(true));
        putBooleanFlag("don_ithaca_setup_check_enabled", Boolean.valueOf(true));
        putBooleanFlag("don_vr_keyboard_installed_check_enabled", Boolean.valueOf(false));
        putBooleanFlag("don_auto_enable_bluetooth", Boolean.valueOf(true));
        putBooleanFlag("don_controller_paired_check_enabled", Boolean.valueOf(true));
        putBooleanFlag("don_troubleshooting_check_enabled", Boolean.valueOf(true));
        putBooleanFlag("disable_bluetooth_after_vr_session", Boolean.valueOf(false));
        putBooleanFlag("don_incompatible_headset_check_enabled", Boolean.valueOf(true));
        putBooleanFlag("client_sdk_library_loading_enabled", Boolean.valueOf(clientSdkLoadingDefault));
        putLongFlag("thermal_vr_shutdown_temp", Long.valueOf(THERMAL_VR_SHUTDOWN_TEMP));
        putBooleanFlag("thermal_exit_flow_enabled", Boolean.valueOf(thermalExitFlowDefault));
        putBooleanFlag("thermal_warning_enabled", Boolean.valueOf(true));
        putBooleanFlag("stereo_volume_ui_enabled", Boolean.valueOf(false));
        putBooleanFlag("enable_p6_accel_stiction_detection", Boolean.valueOf(false));
        putBooleanFlag("enable_p6_imu_stiction_notif", Boolean.valueOf(false));
        putStringFlag("enabled_p6_firmware_versions", "");
        putStringFlag("b6_viewer_distortion_screen_distance", "0.0393");
        putStringFlag("b6_viewer_distortion_coefficients", "0.385, 0.593");
        putStringFlag("d4_screen_to_lens_distance", "0.03994");
        putStringFlag("d4_distortion_coefficients", "0.4331, -0.0856, 1.4535");
        putStringFlag("b6_disabled_touch_dot_indices", "");
        putStringFlag("d4_disabled_touch_dot_indices", "");
        putStringFlag("don_system_update_check_for_fingerprints", "");
        putStringFlag("client_sdk_library_loading_package_blacklist", "");
        putBooleanFlag("sensor_logging_enabled_by_default", Boolean.valueOf(false));
        // Runs last, after every flag is in the maps, so a fetch result saved later writes all of
        // them.
        refreshConfig();
    }

    public GConfig(Context context) {
        this(context, null);
    }

    private final void putLongFlag(String key, Long defaultValue) {
        longFlags.put(key, new LongFlag(this, key, defaultValue));
    }

    private final void putBooleanFlag(String key, Boolean defaultValue) {
        booleanFlags.put(key, new BooleanFlag(this, key, defaultValue));
    }

    private final void putStringFlag(String key, String defaultValue) {
        stringFlags.put(key, new StringFlag(this, key, defaultValue));
    }

    final void refreshConfig() {
        // Cancels any pending scheduled refresh, so a direct call does not leave a second one
        // queued.
        mainHandler.removeCallbacks(refreshTask);
        // This only starts a connection, and the fetch itself begins in onConnected. A call made
        // while the client is already connected or connecting starts no fetch itself.
        if (!(googleApiClient.isConnected() || googleApiClient.isConnecting())) {
            googleApiClient.connect();
        }
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        ConfigFetchRequestBuilder builder = new ConfigFetchRequestBuilder();
        // Example: with the six hour expiration, a config fetched one hour earlier may come back
        // from the cache instead of the server.
        builder.cacheExpirationSeconds = FETCH_INTERVAL_SECONDS;
        configApi.fetchConfig(googleApiClient, new ConfigFetchRequest(builder))
                .setResultCallback(new ConfigFetchCallback(this));
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // Only logs; no retry is scheduled from here.
        Log.i(TAG, "GoogleApiClient connection suspended.");
    }

    /**
     * Gathers every flag's fetched value into one editor and commits synchronously, so either all
     * values land together or, if the commit fails, the previous ones stay. Each write reads
     * latestConfig, so this must run after a successful fetch, as ConfigFetchCallback does.
     */
    final void saveConfigToPreferences() {
        SharedPreferences.Editor editor = preferences.edit();
        for (LongFlag longFlag : longFlags.values()) {
            longFlag.write(editor);
        }
        for (BooleanFlag booleanFlag : booleanFlags.values()) {
            booleanFlag.write(editor);
        }
        for (StringFlag stringFlag : stringFlags.values()) {
            stringFlag.write(editor);
        }
        if (!editor.commit()) {
            Log.w(TAG, "Failed to save gConfig values to SharedPreferences.");
        }
    }

    /** The developer screen's sensor logging default, used while the user has not chosen. */
    public final boolean isSensorEnabledByDefault() {
        return ((Boolean) booleanFlags.get("sensor_logging_enabled_by_default").get()).booleanValue();
    }

    public final boolean isDdrCheckEnabled() {
        return ((Boolean) booleanFlags.get("don_ddr_check_enabled").get()).booleanValue();
    }

    public final boolean isTargetActivityCheckEnabled() {
        return ((Boolean) booleanFlags.get("don_target_activity_check_enabled").get()).booleanValue();
    }

    public final boolean isIncompatibleHeadsetCheckEnabled() {
        return ((Boolean) booleanFlags.get("don_incompatible_headset_check_enabled").get()).booleanValue();
    }

    public final boolean isIthacaInstalledCheckEnabled() {
        return ((Boolean) booleanFlags.get("don_ithaca_installed_check_enabled").get()).booleanValue();
    }

    public final boolean isIthacaSetupCheckEnabled() {
        return ((Boolean) booleanFlags.get("don_ithaca_setup_check_enabled").get()).booleanValue();
    }

    public final boolean isVrKeyboardInstalledCheckEnabled() {
        return ((Boolean) booleanFlags.get("don_vr_keyboard_installed_check_enabled").get()).booleanValue();
    }

    public final boolean isAutoEnableBluetooth() {
        return ((Boolean) booleanFlags.get("don_auto_enable_bluetooth").get()).booleanValue();
    }

    public final boolean isControllerPairedCheckEnabled() {
        return ((Boolean) booleanFlags.get("don_controller_paired_check_enabled").get()).booleanValue();
    }

    public final boolean isTroubleshootingCheckEnabled() {
        return ((Boolean) booleanFlags.get("don_troubleshooting_check_enabled").get()).booleanValue();
    }

    /**
     * Removes spaces and splits the value on commas, then returns true if any entry is a substring
     * of Build.FINGERPRINT. Example: "abc, def" becomes abc and def and matches a fingerprint that
     * contains either. An empty value returns false.
     */
    public final boolean matchesSystemUpdateFingerprint() {
        boolean z = false;
        String configFingerprintValue = (String) stringFlags.get("don_system_update_check_for_fingerprints").get();
        if (configFingerprintValue == null || Build.FINGERPRINT == null) {
            Log.e(TAG, "configFingerprintValue or Build.FINGERPRINT is null. Returning false.");
        } else if (configFingerprintValue.isEmpty()) {
            z = false;
        } else {
            for (String fingerprint : configFingerprintValue.replaceAll(" ", "").split(",")) {
                if (Build.FINGERPRINT.contains(fingerprint)) {
                    return true;
                }
            }
        }
        return z;
    }

    public final String getEnabledP6FirmwareVersions() {
        return (String) stringFlags.get("enabled_p6_firmware_versions").get();
    }

    public final boolean isClientSdkLibraryLoadingEnabled() {
        return ((Boolean) booleanFlags.get("client_sdk_library_loading_enabled").get()).booleanValue();
    }

    public final boolean isThermalExitFlowEnabled() {
        return ((Boolean) booleanFlags.get("thermal_exit_flow_enabled").get()).booleanValue();
    }

    /**
     * Parses the same literal as the flag's registered default, so the result is 0.0393 whatever
     * the fetched config holds.
     */
    public static float getDistortionScreenDistance() {
        return Float.parseFloat("0.0393");
    }

    /**
     * Any failure, such as a null value or a non-numeric entry, falls back to the two built-in
     * coefficients. Example: "0.385, 0.593" parses to {0.385f, 0.593f}, because Float.parseFloat
     * trims the space after the comma.
     */
    public final float[] getDistortionCoefficients() {
        float[] configCoefficients = null;
        try {
            configCoefficients = parseFloatArray((String) stringFlags.get("b6_viewer_distortion_coefficients").get());
        } catch (Exception exception) {
            Log.w(TAG, "Exception thrown while parsing distortion coefficients. Reverting to defaults");
            configCoefficients = parseFloatArray("0.385, 0.593");
        }
        return configCoefficients;
    }

    public static float[] getDefaultDistortionCoefficients() {
        return parseFloatArray("0.385, 0.593");
    }

    /**
     * Does not catch NumberFormatException; an empty string splits into one empty entry and
     * throws, so callers must handle that.
     */
    private static float[] parseFloatArray(String arrayString) {
        String[] results = arrayString.split(",");
        float[] resultFloats = new float[results.length];
        for (int i = 0; i < results.length; i++) {
            resultFloats[i] = Float.parseFloat(results[i]);
        }
        return resultFloats;
    }

    /**
     * Requires an exact match on one of the two device names; any other value, including null,
     * gives false.
     */
    static boolean isSupportedDevice() {
        return "sailfish".equals(Build.DEVICE) || "marlin".equals(Build.DEVICE);
    }
}
