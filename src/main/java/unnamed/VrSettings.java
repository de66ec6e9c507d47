/*
 * Facade over the VR settings store. Each getter looks up a key name in string resources and reads
 * the backend, often together with feature flags and remote values from GConfigManager. The
 * backend type depends on whether this is the main process. Each writer uses the same key as its
 * reader. Listener registration gives a handle the backend, a main-looper handler and the URI to
 * watch.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.google.vr.cardboard.VrSettingsProviderContract;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;
import com.google.vr.sdk.proto.Display$DisplayParams;
import com.google.vr.sdk.proto.Preferences$SafetyCylinderParams;
import com.google.vr.sdk.proto.Preferences$SafetyCylinderParams$Builder;
import com.google.vr.sdk.proto.Preferences$UserPrefs;
import com.google.vr.vrcore.application.VrCoreApplication;

import java.util.HashSet;
import java.util.Set;

public final class VrSettings {
    /**
     * Always the application context, so holding it does not keep an activity alive.
     */
    public final Context context;

    /**
     * Starts null and is filled lazily by getSettingsStore, so read it only through that method.
     */
    private GConfigManager settingsStore;

    public VrSettingsStore backend;
    /**
     * Main-looper handler passed to every handle that registerListener creates.
     */
    public final Handler handler;

    public VrSettings(Context context, boolean isProvider) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(Looper.getMainLooper());
        // The one-argument constructor passes true only for the main process, which gets a
        // VrSettingsData backend; other processes get a VrSettingsContentResolver.
        if (isProvider) {
            this.backend = new VrSettingsData(context);
        } else {
            this.backend = new VrSettingsContentResolver(context);
        }
    }

    public VrSettings(Context context) {
        this(context, VrUtils.isMainProcess(context));
    }

    public final void addToStringSet(String key, String value) {
        // Builds a new HashSet, so the set the backend returned is never changed in place; a
        // missing set starts empty.
        Set<String> set = this.backend.getStringSet(key);
        Set<String> newSet = null;
        if (set != null) {
            newSet = new HashSet(set);
        } else {
            newSet = new HashSet();
        }

        // A value already present returns without any backend write.
        if (newSet.contains(value)) {
            return;
        }

        newSet.add(value);
        this.backend.setStringSet(key, newSet);
    }

    public final void dumpSettings(StringBuilder result, String indent) {
        result.append(indent);
        result.append("VrSettings:");
        // Nested lines are indented two spaces deeper than the header.
        this.backend.appendSummary(result, indent.concat("  "));
    }

    public final void resetDriver(String key) {
        this.backend.setStringSet(key, null);
        // Only the DRIVER_P6 key also clears four strings: driver, connected driver, default
        // driver and Bluetooth address.
        if ("DRIVER_P6".equals(key)) {
            this.backend.setString(this.context.getResources().getString(R.string.driver_p6), null);
            this.backend.setString(this.context.getResources().getString(R.string.connected_driver_p6), null);
            this.backend.setString(this.context.getResources().getString(R.string.default_driver_p6), null);
            this.backend.setString(context.getResources().getString(R.string.bluetooth_address_p6), null);
        }
    }

    final boolean isVrModeAvailable() {
        // Needs the mode-setting flag, device support and the backend's isEmulated result, which
        // isDaydreamSupported returns unchanged.
        if (FeatureFlags.daydreamModeSetting) {
            return isSupportedByDevice() && isDaydreamSupported();
        } else {
            return false;
        }
    }

    public final boolean isDaydreamSupported() {
        return this.backend.isEmulated();
    }

    public final boolean isOverlayEnabled() {
        Resources res = this.context.getResources();
        String key = res.getString(R.string.settings_see_through_key);

        return this.backend.hasKey(key);
    }

    public final boolean isScreenCaptureEnabled() {
        // Read from the remote config resolver, with no local key to override it.
        return this.getSettingsStore().resolver.getBoolean("enable_screen_capture");
    }

    public final String getDriverName() {
        Resources res = this.context.getResources();
        String key = res.getString(R.string.driver_name);

        return this.backend.getString(key);
    }

    public final int getDisplayMode() {
        Resources res = this.context.getResources();
        String key = res.getString(R.string.display_mode);

        String result = this.backend.getString(key);
        // Integer.parseInt throws NumberFormatException on a null or non-numeric value, so a
        // stored mode must first be written by setDisplayMode.
        return Integer.parseInt(result);
    }

    public final Integer getOptionalDebugLevel() {
        if (FeatureFlags.debugLevelSetting) {
            Resources res = this.context.getResources();
            String key = res.getString(R.string.debug_level);

            // The stored long is narrowed to int. A negative result and a disabled flag both yield
            // null.
            int result = (int) this.backend.getLong(key);
            if (result >= 0) {
                return result;
            }
        }

        return null;
    }

    public final boolean isDisplayNotificationEnabled() {
        // Returns false whenever VR mode is unavailable, whatever the stored key says.
        if (this.isVrModeAvailable()) {
            Resources res = this.context.getResources();
            String key = res.getString(R.string.daydream_mode_enabled_key);

            return this.backend.hasKey(key);
        }

        return false;
    }

    public final CardboardDevice$DeviceParams getDeviceParams() {
        // updateDeviceParams reads this before writing, to compare vendor and model.
        return this.backend.getDeviceParams();
    }

    public final boolean isDaydreamCapable() {
        // Needs both the remote dim-UI-layer value and device support.
        return this.getSettingsStore().isDimUiLayer() && this.isSupportedByDevice();
    }


    public final Display$DisplayParams getDisplayParams() {
        return this.backend.getDisplayParams();
    }

    public final GConfigManager getSettingsStore() {
        // Fetched on first use and cached; later calls return the same instance.
        if (this.settingsStore == null) {
            this.settingsStore = GConfigManager.getInstance(this.context);
        }

        return this.settingsStore;
    }

    public final boolean isSupportedByDevice() {
        if (FeatureFlags.daydreamSupported) {
            // Forced support skips the stored value. Otherwise the stored flag is read, with the
            // remote GVR-platform-library value passed as its default.
            if (FeatureFlags.daydreamForced) {
                return true;
            } else {
                Resources res = this.context.getResources();
                String key = res.getString(R.string.is_daydream_ready);
                boolean defaultValue = this.getSettingsStore().isGvrPlatformLibraryEnabled();
                return this.backend.getBoolean(key, defaultValue);
            }
        } else {
            return false;
        }
    }

    public final String getFirstDriver() {
        String[] drivers = this.getStringList("DRIVER_P6");
        // getStringList may return null, or a one-element fallback array, so the result is either
        // the set's first element in iteration order or that fallback.
        if (drivers == null || drivers.length == 0) {
            return null;
        }

        return drivers[0];
    }

    public final String getDefaultDriver() {
        Resources res = this.context.getResources();
        String key = res.getString(R.string.default_driver_p6);

        return this.backend.getString(key);
    }

    public final String[] getStringList(String driverId) {
        Set result = this.backend.getStringSet(driverId);
        // An empty or missing set falls back to the single string under the driver_p6 key. For
        // example, no set and a stored "a" gives ["a"], and no string either gives null.
        if (result == null || result.size() == 0) {
            Resources res = this.context.getResources();
            String key = res.getString(R.string.driver_p6);
            String default_driver = this.backend.getString(key);
            if (default_driver != null) {
                return new String[] { default_driver };
            }

            return null;
        }

        // The order follows the stored set's iteration order.
        return (String[]) result.toArray(new String[0]);
    }

    public final boolean isTrackingEnabled() {
        Resources res = this.context.getResources();
        String key = res.getString(R.string.head_tracking_supported);

        return this.backend.hasKey(key);
    }

    public final boolean isScreenshotChordEnabled() {
        Resources res = this.context.getResources();
        String record_chord = res.getString(R.string.record_chord);

        // The shared record chord key turns on both the screenshot and the video chord; otherwise
        // each has its own remote flag.
        return this.backend.hasKey(record_chord) || this.getSettingsStore().resolver.getBoolean("enable_record_screenshot_chord");
    }

    public final boolean isExtraFeatureEnabled() {
        Resources res = this.context.getResources();
        String key = res.getString(R.string.extra_feature_chord);
        return this.backend.hasKey(key);
    }

    public final boolean isVideoChordEnabled() {
        Resources res = this.context.getResources();
        String record_chord = res.getString(R.string.record_chord);

        return this.backend.hasKey(record_chord) || this.getSettingsStore().resolver.getBoolean("enable_record_video_chord");
    }

    public final boolean isAnyChordEnabled() {
        // True if any of the three chord getters is true; the checks stop at the first true one.
        return isScreenshotChordEnabled() || isVideoChordEnabled() || isExtraFeatureEnabled();
    }

    public final boolean shouldStopOnCaptureLoss() {
        return this.getSettingsStore().resolver.getBoolean("stop_recording_on_capture_loss");
    }

    public final Preferences$SafetyCylinderParams getSafetyCylinderParams() {
        Preferences$SafetyCylinderParams params = this.getSettingsStore().getSafetyCylinderParams();
        if (params != null) {
            Resources res = this.context.getResources();
            String key = res.getString(R.string.safety_cylinder_enabled);

            // Protobuf messages are immutable, so a copy is rebuilt with graphics enabled taken
            // from the local key.
            Preferences$SafetyCylinderParams$Builder builder = (Preferences$SafetyCylinderParams$Builder) params.toBuilder();
            builder.setGraphicsEnabled(this.backend.hasKey(key));
            return (Preferences$SafetyCylinderParams) builder.build();
        }
        // Null when the remote store has no cylinder params.
        return null;
    }

    public final boolean isLegacyModeEnabled() {
        Resources res = this.context.getResources();
        String key = res.getString(R.string.legacy_headset_mode);

        return this.backend.hasKey(key);
    }

    /**
     * The system UI service's process id, -1 when none runs; stored under the "refresh_rate" key.
     * Same parse rule as getDisplayMode: a null or non-numeric value throws.
     */
    public final int getSysUiPid() {
        Resources res = this.context.getResources();
        String key = res.getString(R.string.refresh_rate);

        String result = this.backend.getString(key);
        return Integer.parseInt(result);
    }

    public final boolean isDebugOverlayEnabled() {
        Resources res = this.context.getResources();
        String key = res.getString(R.string.debug_overlay_enabled);

        return this.backend.hasKey(key);
    }

    public final Uri getBooleanSettingsUri() {
        Resources res = this.context.getResources();
        String key = res.getString(R.string.debug_overlay_enabled);

        // Builds the provider URI under the internal settings authority, keyed by the debug
        // overlay key.
        return VrSettingsProviderContract.createUri(
            "com.google.vr.vrcore.settings_internal",
            "boolean_settings",
            key
        );
    }

    public final Preferences$UserPrefs getUserPrefs() {
        return this.backend.getUserPrefs();
    }

    public final boolean isAutoUpdateEnabled() {
        Resources res = this.context.getResources();
        String key = res.getString(R.string.auto_update_enabled);

        return this.backend.hasKey(key);
    }

    public final boolean isLowPersistenceEnabled() {
        Resources res = this.context.getResources();
        String key = res.getString(R.string.low_persistence_mode_enabled);

        return this.backend.hasKey(key);
    }

    public final boolean isSetupComplete() {
        return this.backend.isDaydreamReady();
    }

    public final boolean shouldSkipDon() {
        if (FeatureFlags.skipDonWithoutSetup) {
            // With skipDonWithoutSetup on, incomplete user setup forces a skip. The second branch
            // runs only when that flag is off, and then refuses the skip until setup completes.
            if (!DaydreamHelper.isSetupComplete(this.context)) {
                Log.e("VrSettings", "User setup is not completed. Skipping Don.");
                return true;
            }
        } else if (FeatureFlags.skipDonRequiresSetup && !this.isSetupComplete()) {
            Log.w("VrSettings", "Not honoring Skip DON option because Setup is not complete.");
            return false;
        }

        Resources res = this.context.getResources();
        String key = res.getString(R.string.skip_don);

        // Past those gates, the stored skip_don key decides.
        return this.backend.hasKey(key);
    }

    public final boolean isSystemOverlayEnabled() {
        // Supported devices never use the system overlay. Otherwise the stored value is read, with
        // the remote composite-view flag passed as its default.
        if (this.isSupportedByDevice()) {
            return false;
        } else {
            Resources res = this.context.getResources();
            String key = res.getString(R.string.controller_overlay_system);

            boolean defaultValue = this.getSettingsStore().resolver.getBoolean("system_overlay_composite_view_enabled");
            return this.backend.getBoolean(key, defaultValue);
        }
    }

    public final boolean isTouchOverlayEnabled() {
        // True only when the remote flag is on and the device is not supported.
        return this.getSettingsStore().resolver.getBoolean("touch_overlay_enabled") && !this.isSupportedByDevice();
    }

    public final ListenerHandle registerListener(SensorLoggingListener listener, Uri... uris) {
        ListenerHandle handle = new CallbackListener(listener);
        // Only the first URI is watched. Further arguments are ignored, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        Set<Uri> uriSet = new HashSet<>(1);
        uriSet.add(uris[0]);
        handle.register(this.backend, this.handler, uriSet);
        return handle;
    }

    /**
     * The controller mode list's value (the handedness number), stored as a decimal string by the
     * list itself.
     */
    public final int getControllerMode() {
        return Integer.parseInt(
            this.backend.getString(this.context.getResources().getString(R.string.pkey_controller_mode)));
    }

    public final void setDisplayMode(int displayMode) {
        Resources res = this.context.getResources();
        String key = res.getString(R.string.display_mode);

        // Stored as a decimal string, the form that getDisplayMode parses.
        this.backend.setString(key, Integer.toString(displayMode));
    }

    /**
     * The old params are read before the backend is consulted. Every effect here depends on
     * setDeviceParams(params) being true.
     */
    public final void updateDeviceParams(CardboardDevice$DeviceParams params) {
        CardboardDevice$DeviceParams oldParams = this.getDeviceParams();
        if (this.backend.setDeviceParams(params)) {
            // The switch flag is set only when the old and new params are both Daydream viewers
            // with vendor and model, and either of those differs. For example, the same vendor
            // with a new model sets it, while a first write with no old params does not.
            if (params != null && oldParams != null &&
                params.hasVendor() && params.hasModel() &&
                oldParams.hasVendor() && oldParams.hasModel() &&
                DaydreamHelper.isDaydreamViewer(params) &&
                DaydreamHelper.isDaydreamViewer(oldParams) &&
                (!params.getVendor().equals(oldParams.getVendor()) ||
                !params.getModel().equals(oldParams.getModel()))) {

                this.backend.setBoolean("DaydreamHeadsetsSwitched", true);
            }

            // The local broadcast goes out only when the application context is a
            // VrCoreApplication.
            if (this.context instanceof VrCoreApplication) {
                Intent intent = new Intent("com.google.intent.action.vr.DEVICE_PARAMS_UPDATED");
                LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
            }
        }
    }

    public final void enableSeeThroughFlag() {
        Resources res = this.context.getResources();
        String key = res.getString(R.string.settings_see_through_key);
        this.backend.setBoolean(key, true);
    }

    public final void setDefaultDriver(String driver) {
        Resources res = this.context.getResources();
        String key = res.getString(R.string.default_driver_p6);

        this.backend.setString(key, driver);
    }

    public final void setLegacyModeEnabled(boolean enabled) {
        Resources res = this.context.getResources();
        String key = res.getString(R.string.legacy_headset_mode);

        this.backend.setBoolean(key, enabled);
    }

    public final void setSysUiPid(int pid) {
        Resources res = this.context.getResources();
        String key = res.getString(R.string.refresh_rate);

        // Stored as a decimal string, so -1 is stored as "-1" and parsed back by getSysUiPid.
        this.backend.setString(key, Integer.toString(pid));
    }

    public final void setDebugOverlayEnabled(boolean enabled) {
        Resources res = this.context.getResources();
        String key = res.getString(R.string.debug_overlay_enabled);

        this.backend.setBoolean(key, enabled);
    }

    public final void setStringList(Set set) {
        Resources res = this.context.getResources();
        String key = res.getString(R.string.driver_list);
        this.backend.setStringSet(key, set);
    }

    public final boolean isDevelopmentEnabled() {
        // The system developer-options switch, read from global settings with default 0, enables
        // this whatever the stored key says.
        if (Settings.Global.getInt(this.context.getContentResolver(), "development_settings_enabled", 0) == 1) {
            return true;
        }

        Resources res = this.context.getResources();
        String key = res.getString(R.string.developer_mode);

        return this.backend.hasKey(key);
    }

    public final boolean isLaunchOnBootEnabled() {
        Resources res = this.context.getResources();
        String key = res.getString(R.string.launch_on_boot_enabled);

        return this.backend.hasKey(key);
    }

    public final boolean isSeeThroughSupported() {
        return this.getSettingsStore().resolver.getBoolean("see_through_supported");
    }

    public final void unregisterListener(ListenerHandle handle) {
        // Only CallbackListener handles, the kind registerListener creates, are accepted. Anything
        // else, including null, throws IllegalArgumentException.
        if (!(handle instanceof CallbackListener)) {
            // The builder is presized for the 25-character prefix plus the handle's text.
            int size = String.valueOf(handle).length();
            StringBuilder sb = new StringBuilder(size + 25);
            sb.append("Invalid listener handle: ");
            sb.append(String.valueOf(handle));
            throw new IllegalArgumentException(sb.toString());
        }

        handle.unregister(this.backend);
    }

    public final boolean isSetupSkippable() {
        if (FeatureFlags.skipSetupSetting) {
            // A disabled flag always returns false and a supported device can always skip setup;
            // otherwise the stored skip_setup key decides.
            if (!this.isSupportedByDevice()) {
                return this.backend.hasKey(this.context.getResources().getString(
                        R.string.skip_setup));
            }
            return true;
        }
        return false;
    }
}
