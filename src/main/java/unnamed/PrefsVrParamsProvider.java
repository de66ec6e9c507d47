/*
 * Supplies headset device params, display params, recent headsets and user preferences from
 * SharedPreferences, and writes device params and user prefs back. Device params come first from a
 * Base64 string in prefs; when none is stored they come from the native dvr library, if it loaded,
 * or else from the legacy provider, and that result is then stored so later reads take the prefs
 * path. A device-params write also goes to the legacy provider when external-storage write
 * permission is held; otherwise a flag is set and the write is retried on a later read. User prefs
 * merge individual preference keys with tracking, play-area, safety and runtime-feature data from
 * the host settings object.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.common.logging.Vr$VREvent$SdkConfigurationParams;
import com.google.vr.cardboard.LegacyVrParamsProvider;
import com.google.vr.cardboard.PhoneParams;
import com.google.vr.cardboard.ThreadUtils;
import com.google.vr.cardboard.VrParamsProvider;
import com.google.vr.ndk.base.UserPrefs$RuntimeFeature;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParamsList;
import com.google.vr.sdk.proto.Display$DisplayParams;
import com.google.vr.sdk.proto.Preferences$ControllerConfigurationType;
import com.google.vr.sdk.proto.Preferences$DeveloperPrefs;
import com.google.vr.sdk.proto.Preferences$DeveloperPrefs$Builder;
import com.google.vr.sdk.proto.Preferences$DeveloperPrefs$MotophoPatchMode;
import com.google.vr.sdk.proto.Preferences$PlayAreaSettings;
import com.google.vr.sdk.proto.Preferences$PlayAreaSettings$Builder;
import com.google.vr.sdk.proto.Preferences$PlayAreaType;
import com.google.vr.sdk.proto.Preferences$RadialPlayAreaSettings;
import com.google.vr.sdk.proto.Preferences$RadialPlayAreaSettings$Builder;
import com.google.vr.sdk.proto.Preferences$RuntimeFeature;
import com.google.vr.sdk.proto.Preferences$RuntimeFeature$Builder;
import com.google.vr.sdk.proto.Preferences$SafetyCylinderParams;
import com.google.vr.sdk.proto.Preferences$TrackingConfigurationParams;
import com.google.vr.sdk.proto.Preferences$TrackingConfigurationParams$Builder;
import com.google.vr.sdk.proto.Preferences$UserPrefs;
import com.google.vr.sdk.proto.Preferences$UserPrefs$Builder;
import com.google.vr.sdk.proto.Preferences$UserPrefs$Handedness;
import com.google.vr.sdk.proto.SdkConfiguration$SdkConfigurationRequest;
import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.library.DvrHelpers;
import com.google.vr.vrcore.library.NativeLibraryLoader;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/** An implementation of {@link VrParamsProvider} backed by SharedPreferences and a legacy provider. */
final class PrefsVrParamsProvider implements VrParamsProvider {
  /**
   * Settings object used for the Daydream-headset check, the recent-headsets string, the device
   * settings and the app services, and whose context decides the tracking configuration.
   */
  final VrSettingsData host;
  private final Context context;
  private final SharedPreferences prefs;
  /**
   * Key under which the serialized DeviceParams are kept as a URL-safe, unwrapped, unpadded Base64
   * string.
   */
  private final String deviceParamsKey;
  /**
   * Key of a boolean marking a legacy device-params write that is still pending because the
   * storage permission was missing.
   */
  private final String writeFallbackKey;
  private final String handednessKey;
  private final LegacyVrParamsProvider legacyProvider;
  /**
   * Fixed at construction; it gates the native dvr read in readDeviceParams.
   */
  private final boolean nativeLoaded;
  private final String perfMonitoringKey;
  private final String perfHudKey;
  private final String motophoPatchKey;
  private final String frameTrackerKey;
  private final String khrDebugKey;
  private final String sensorLoggingKey;
  private final String developerLoggingKey;
  private final String arSessionKey;
  private final String anchorIdsKey;
  private final String playAreaTypeKey;
  private final String radiusKey;

  /**
   * Each preference key name is resolved from string resources once here, so the read and write
   * methods use the same names.
   */
  public PrefsVrParamsProvider(VrSettingsData settings, Context context, SharedPreferences prefs) {
    this.host = settings;
    this.context = context;
    this.prefs = prefs;
    this.deviceParamsKey = context.getResources().getString(R.string.prefs_device_params);
    this.handednessKey = context.getResources().getString(R.string.prefs_dominant_controller);
    this.khrDebugKey = context.getResources().getString(R.string.pref_key_opengl_khr_debug_enabled);
    this.perfMonitoringKey =
        context.getResources().getString(R.string.pref_key_performance_monitoring_enabled);
    this.perfHudKey = context.getResources().getString(R.string.pref_key_performance_hud_enabled);
    this.motophoPatchKey =
        context.getResources().getString(R.string.pref_key_motopho_patch_mode);
    this.frameTrackerKey =
            context.getResources().getString(R.string.pref_key_frame_tracker_enabled);
    this.sensorLoggingKey =
        context.getResources().getString(R.string.pref_key_sensor_logging_enabled);
    this.developerLoggingKey =
        context.getResources().getString(R.string.pref_key_developer_logging_enabled);
    this.writeFallbackKey = context.getResources().getString(R.string.prefs_write_fallback);
    this.arSessionKey = context.getResources().getString(R.string.pref_key_allow_ar_session_update);
    this.anchorIdsKey = context.getResources().getString(R.string.prefs_anchor_ids);
    this.playAreaTypeKey = context.getResources().getString(R.string.prefs_play_area_type);
    this.radiusKey = context.getResources().getString(R.string.prefs_radius);
    this.legacyProvider = new LegacyVrParamsProvider(context);
    // The && chain short-circuits, so the native library load is only tried on boot-VR devices and
    // only when constructing on the UI thread; any other case leaves the native read disabled.
    this.nativeLoaded = DaydreamHelper.isBootVr
        && ThreadUtils.runningOnUiThread() && NativeLibraryLoader.loadNativeGvrPlatform(context);
  }

  /**
   * Returns null when the stored string cannot be parsed or when the host rejects the params as a
   * Daydream headset on a phone that is not Daydream-ready.
   */
  @Override
  public CardboardDevice$DeviceParams readDeviceParams() {
    // Stored params are read unless disabled; on boot-VR devices only after the first read.
    String prefString = null;
    if ((!FeatureFlags2.ignoreStoredDeviceParams
        && (!DaydreamHelper.isBootVr || VrSettingsData.debugEnabled))) {
      prefString = prefs.getString(deviceParamsKey, null);
    }
    // Static flag, so once any instance has made a read, later reads by all instances may use the
    // stored string.
    VrSettingsData.debugEnabled = true;
    // When a stored string exists this branch always returns, so a corrupt string yields null
    // instead of falling through to the native or legacy sources.
    if (prefString != null) {
      try {
        CardboardDevice$DeviceParams filteredParams =
            CardboardDevice$DeviceParams.parseFrom(
                Base64.decode(prefString, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
                ExtensionRegistryLite.getEmptyRegistry());
        if (host.isDaydreamHeadsetOnNonReadyPhone(filteredParams)) {
          Log.w("VrSettingsData",
              "Stored params are for a Daydream headset on a non-Daydream-ready phone.");
          return null;
        }
        // Retries a legacy write that failed earlier for lack of permission; writeFallbackParams
        // clears the flag once the write goes through.
        if (prefs.getBoolean(writeFallbackKey, false)
            && PermissionUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
          writeFallbackParams(filteredParams);
        }
        return filteredParams;
      } catch (IllegalArgumentException | InvalidProtoException e) {
        Log.e("VrSettingsData", "Error reading device params from SharedPreferences", e);
      }
      return null;
    }

    // Reached only when no string is stored or it was not read: native bytes first, then the
    // legacy provider.
    CardboardDevice$DeviceParams dvrDeviceParams = null;
    if (nativeLoaded) {
      byte[] dvrParamsBytes = DvrHelpers.nativeReadDeviceParamsBytes();
      if (dvrParamsBytes != null) {
        try {
          dvrDeviceParams = CardboardDevice$DeviceParams.parseFrom(
              dvrParamsBytes, ExtensionRegistryLite.getEmptyRegistry());
        } catch (InvalidProtoException e) {
          String valueOf = String.valueOf(e.getMessage());
          // An exception with an empty message logs the prefix alone.
          Log.e(
              "VrSettingsData",
              valueOf.length() != 0
                  ? "Error reading device params from dvr: ".concat(valueOf)
                  : new String("Error reading device params from dvr: "));
        }
      }
    }
    if (dvrDeviceParams == null) {
      dvrDeviceParams = legacyProvider.readDeviceParams();
    }
    if (host.isDaydreamHeadsetOnNonReadyPhone(dvrDeviceParams)) {
      Log.w("VrSettingsData",
          "Stored params are for a Daydream headset on a non-Daydream-ready phone.");
      return null;
    }
    // Storing the result means the next call reads it back from prefs instead of querying the
    // native or legacy source again.
    if (dvrDeviceParams != null) {
      saveDeviceParams(dvrDeviceParams);
    }
    return dvrDeviceParams;
  }

  @Override
  public Display$DisplayParams readDisplayParams() {
    // No stored value is involved; the result comes straight from the phone's PPI override.
    return PhoneParams.getPpiOverride(context);
  }

  @Override
  public CardboardDevice$DeviceParamsList readRecentHeadsets() {
    // The recent list is read through the host under a fixed key rather than through this class's
    // own prefs.
    String recentParamsString = host.getString("RecentHeadsets", "");
    // Missing and empty strings both give the default empty list, logged as an error.
    if (TextUtils.isEmpty(recentParamsString)) {
      Log.e("VrSettingsData", "Error reading device params list from SharedPreferences");
      return CardboardDevice$DeviceParamsList.getDefaultInstance();
    }
    byte[] recentParams =
        Base64.decode(recentParamsString, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    try {
      return CardboardDevice$DeviceParamsList.parseFrom(
          recentParams, ExtensionRegistryLite.getEmptyRegistry());
    } catch (IllegalArgumentException | InvalidProtoException e) {
      Log.e("VrSettingsData", "Error reading device params list from SharedPreferences", e);
      return CardboardDevice$DeviceParamsList.getDefaultInstance();
    }
  }

  /**
   * Holds no resources of its own, so there is nothing to release.
   */
  @Override
  public void close() {}

  @Override
  public Preferences$UserPrefs readUserPrefs() {
    Preferences$UserPrefs$Builder prefsBuilder = Preferences$UserPrefs.newBuilder();
    String handednessString = prefs.getString(this.handednessKey, null);
    if (handednessString != null) {
      // The stored value is the decimal enum number written by updateUserPrefs; a number with no
      // matching enum gives null and the field is left unset.
      Preferences$UserPrefs$Handedness handedness =
          Preferences$UserPrefs$Handedness.forNumber(Integer.parseInt(handednessString));
      if (handedness != null) {
        prefsBuilder.setControllerHandedness(handedness);
      }
    }

    Preferences$DeveloperPrefs$Builder devPrefsBuilder = Preferences$DeveloperPrefs.newBuilder();
    // Each boolean uses the builder's current value, the proto default, as the fallback, so an
    // absent key leaves the proto default in place.
    boolean perfMonitoringEnabled =
        prefs.getBoolean(perfMonitoringKey, devPrefsBuilder.getPerformanceMonitoringEnabled());
    devPrefsBuilder.setPerformanceMonitoringEnabled(perfMonitoringEnabled);
    boolean perfHudEnabled =
        prefs.getBoolean(this.perfHudKey, devPrefsBuilder.getPerformanceHudEnabled());
    devPrefsBuilder.setPerformanceHudEnabled(perfHudEnabled);
    String motophoMode = prefs.getString(motophoPatchKey, null);
    if (motophoMode != null) {
      devPrefsBuilder.setMotophoPatchMode(
          Preferences$DeveloperPrefs$MotophoPatchMode.forNumber(
              Integer.parseInt(motophoMode)));
    }
    devPrefsBuilder.setFrameTrackerEnabled(
        prefs.getBoolean(frameTrackerKey, devPrefsBuilder.getFrameTrackerEnabled()));
    devPrefsBuilder.setOpenglKhrDebugEnabled(
        prefs.getBoolean(khrDebugKey, devPrefsBuilder.getOpenglKhrDebugEnabled()));
    devPrefsBuilder.setSensorLoggingEnabled(
        prefs.getBoolean(sensorLoggingKey, devPrefsBuilder.getSensorLoggingEnabled()));
    devPrefsBuilder.setDeveloperLoggingEnabled(
        prefs.getBoolean(developerLoggingKey, devPrefsBuilder.getDeveloperLoggingEnabled()));
    devPrefsBuilder.setAllowArSessionUpdate(
        prefs.getBoolean(arSessionKey, devPrefsBuilder.getAllowArSessionUpdate()));

    // Derive the controller configuration from the controllers of the active tracking config.
    Preferences$TrackingConfigurationParams$Builder trackingBuilder =
        Preferences$TrackingConfigurationParams.newBuilder();
    // Starts as UNKNOWN, which is kept when the context is not a VrCoreApplication or when the
    // manager is null on a Daydream phone; a null manager on a non-Daydream phone gives
    // UNSUPPORTED.
    trackingBuilder.setControllerConfigType(
        Preferences$ControllerConfigurationType.GVR_CONTROLLER_CONFIGURATION_UNKNOWN);
    Preferences$TrackingConfigurationParams trackingParams;
    if (!(host.context.getApplicationContext() instanceof VrCoreApplication)) {
      Log.w("VrSettingsData",
          "Application context isn't a VrCoreApplication. Returning default configuration.");
      trackingParams = trackingBuilder.build();
    } else {
      VrDeviceService daydreamManager =
          ((VrCoreApplication) host.context.getApplicationContext()).daydreamManager;
      if (daydreamManager == null) {
        if (!DaydreamHelper.isDaydreamPhone(host.context)) {
          Log.w("VrSettingsData", "Cannot enable daydream manager. Is it a daydream device?");
          trackingBuilder.setControllerConfigType(
              Preferences$ControllerConfigurationType.GVR_CONTROLLER_CONFIGURATION_UNSUPPORTED);
        } else {
          Log.w("VrSettingsData", "No valid daydream manager. Returning default configuration.");
        }
        trackingParams = trackingBuilder.build();
      } else {
        ArrayList controllers =
            daydreamManager.getSettings().getActiveConfig().getControllerProperties();
        // PoseType mapping: exactly one controller of type 1 gives 3DOF_1, two controllers both of
        // type 2 give 6DOF_2, and two both of type 3 give the reserved 6DOF_2 value. Any other
        // shape, such as zero controllers, three, or a pair typed 2 and 3, gives UNSUPPORTED.
        if (controllers.size() == 1
            && ((TrackingConfigMap) controllers.get(0)).getInt("PoseType") == 1) {
          trackingBuilder.setControllerConfigType(
              Preferences$ControllerConfigurationType.GVR_CONTROLLER_CONFIGURATION_3DOF_1);
        } else if (controllers.size() == 2
            && ((TrackingConfigMap) controllers.get(0)).getInt("PoseType") == 2
            && ((TrackingConfigMap) controllers.get(1)).getInt("PoseType") == 2) {
          trackingBuilder.setControllerConfigType(
              Preferences$ControllerConfigurationType.GVR_CONTROLLER_CONFIGURATION_6DOF_2);
        } else if (controllers.size() == 2
            && ((TrackingConfigMap) controllers.get(0)).getInt("PoseType") == 3
            && ((TrackingConfigMap) controllers.get(1)).getInt("PoseType") == 3) {
          trackingBuilder.setControllerConfigType(
              Preferences$ControllerConfigurationType.GVR_CONTROLLER_CONFIGURATION_6DOF_2_RESERVED);
        } else {
          trackingBuilder.setControllerConfigType(
              Preferences$ControllerConfigurationType.GVR_CONTROLLER_CONFIGURATION_UNSUPPORTED);
        }
        trackingParams = trackingBuilder.build();
      }
    }
    devPrefsBuilder.setTrackingConfigurationParams(trackingParams);

    Preferences$PlayAreaSettings$Builder playAreaBuilder = Preferences$PlayAreaSettings.newBuilder();
    // Unset keys give an empty anchor list, play-area type number 0 and radius 0.0f.
    playAreaBuilder.addAllAnchorIds(prefs.getStringSet(anchorIdsKey, new LinkedHashSet<>()));
    playAreaBuilder.setPlayAreaType(
        Preferences$PlayAreaType.forNumber(prefs.getInt(playAreaTypeKey, 0)));
    Preferences$RadialPlayAreaSettings$Builder radialBuilder =
        Preferences$RadialPlayAreaSettings.newBuilder();
    radialBuilder.setRadius(prefs.getFloat(radiusKey, 0.0f));
    playAreaBuilder.setRadialPlayArea(radialBuilder.build());
    devPrefsBuilder.setPlayAreaSettings(playAreaBuilder);

    Preferences$SafetyCylinderParams safetyCylinderParams =
        host.getDeviceSettings().getSafetyCylinderParams();
    // Copied only when the device settings supply one; otherwise the field stays unset.
    if (safetyCylinderParams != null) {
      devPrefsBuilder.setSafetyCylinderParams(safetyCylinderParams);
    }

    // One entry per enum value, each disabled unless its own preference key holds true, so the
    // list length always equals the number of enum values.
    ArrayList runtimeFeatures = new ArrayList<>();
    for (UserPrefs$RuntimeFeature runtimeFeature : UserPrefs$RuntimeFeature.values()) {
      Preferences$RuntimeFeature$Builder runtimeFeatureBuilder =
          Preferences$RuntimeFeature.newBuilder();
      runtimeFeatureBuilder.setId(runtimeFeature.id);
      runtimeFeatureBuilder.setEnabled(
          prefs.getBoolean(runtimeFeature.prefKey, false));
      runtimeFeatures.add(runtimeFeatureBuilder.build());
    }
    prefsBuilder.addAllRuntimeFeatures(runtimeFeatures);

    // Set only when app services exist, and true only when logging is enabled and the
    // device-settings flag is on; with no app services the field is left unset.
    EventLogger eventLogger = host.getAppServices();
    if (eventLogger != null) {
      devPrefsBuilder.setPerformanceLoggingActivated(
          eventLogger.isEnabled()
              && host.getDeviceSettings().resolver.getBoolean("activate_performance_logging"));
    }
    prefsBuilder.setDeveloperPrefs(devPrefsBuilder);
    return prefsBuilder.build();
  }

  @Override
  public boolean updateUserPrefs(Preferences$UserPrefs updatedPrefs) {
    SharedPreferences.Editor edit = prefs.edit();
    if (updatedPrefs.hasControllerHandedness()) {
      edit.putString(this.handednessKey,
          Integer.toString(updatedPrefs.getControllerHandedness().getNumber()));
    }
    if (updatedPrefs.hasDeveloperPrefs()) {
      if (updatedPrefs.getDeveloperPrefs().hasPerformanceMonitoringEnabled()) {
        edit.putBoolean(perfMonitoringKey,
            updatedPrefs.getDeveloperPrefs().getPerformanceMonitoringEnabled());
      }
      if (updatedPrefs.getDeveloperPrefs().hasPerformanceHudEnabled()) {
        edit.putBoolean(this.perfHudKey,
            updatedPrefs.getDeveloperPrefs().getPerformanceHudEnabled());
      }
      if (updatedPrefs.getDeveloperPrefs().hasMotophoPatchMode()) {
        edit.putString(motophoPatchKey, Integer.toString(
            updatedPrefs.getDeveloperPrefs().getMotophoPatchMode().getNumber()));
      }

      if (updatedPrefs.getDeveloperPrefs().hasFrameTrackerEnabled()) {
        edit.putBoolean(frameTrackerKey,
            updatedPrefs.getDeveloperPrefs().getFrameTrackerEnabled());
      }
    
      if (updatedPrefs.getDeveloperPrefs().hasOpenglKhrDebugEnabled()) {
        edit.putBoolean(khrDebugKey,
            updatedPrefs.getDeveloperPrefs().getOpenglKhrDebugEnabled());
      }
      if (updatedPrefs.getDeveloperPrefs().hasSensorLoggingEnabled()) {
        edit.putBoolean(sensorLoggingKey,
            updatedPrefs.getDeveloperPrefs().getSensorLoggingEnabled());
      }
      if (updatedPrefs.getDeveloperPrefs().hasDeveloperLoggingEnabled()) {
        edit.putBoolean(developerLoggingKey,
            updatedPrefs.getDeveloperPrefs().getDeveloperLoggingEnabled());
      }
      if (updatedPrefs.getDeveloperPrefs().hasAllowArSessionUpdate()) {
        edit.putBoolean(arSessionKey,
            updatedPrefs.getDeveloperPrefs().getAllowArSessionUpdate());
      }

      if (updatedPrefs.getDeveloperPrefs().hasPlayAreaSettings()) {
        Preferences$PlayAreaSettings playAreaSettings = updatedPrefs.getDeveloperPrefs().getPlayAreaSettings();

        // An empty anchor list writes nothing, so stored anchor ids stay as they are; a
        // LinkedHashSet drops duplicate ids.
        if (playAreaSettings.getAnchorIdsCount() > 0) {
          LinkedHashSet anchorIds = new LinkedHashSet(playAreaSettings.getAnchorIdsList());
          edit.putStringSet(anchorIdsKey, anchorIds);
        }
        if (playAreaSettings.hasPlayAreaType()) {
          edit.putInt(playAreaTypeKey, playAreaSettings.getPlayAreaType().getNumber());
        }
        if (playAreaSettings.hasRadialPlayArea()) {
          edit.putFloat(radiusKey, playAreaSettings.getRadialPlayArea().getRadius());
        }
      }
    }
    // All changes go through one editor and are committed synchronously; the result is commit's
    // success flag.
    return edit.commit();
  }

  @Override
  public Vr$VREvent$SdkConfigurationParams readSdkConfigurationParams(
      SdkConfiguration$SdkConfigurationRequest spec) {
    // Returns null for every request.
    return null;
  }

  @Override
  public boolean writeDeviceParams(CardboardDevice$DeviceParams deviceParams) {
    saveDeviceParams(deviceParams);
    writeFallbackParams(deviceParams);
    return true;
  }

  /**
   * Without storage permission the flag is set so readDeviceParams can retry later; with it the
   * legacy write happens and the flag is removed.
   */
  private void writeFallbackParams(CardboardDevice$DeviceParams deviceParams) {
    if (!PermissionUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      prefs.edit().putBoolean(writeFallbackKey, true).apply();
    } else {
      legacyProvider.writeDeviceParams(deviceParams);
      prefs.edit().remove(writeFallbackKey).apply();
    }
  }

  private void saveDeviceParams(CardboardDevice$DeviceParams deviceParams) {
    if (deviceParams != null) {
      String encodedParams =
          Base64.encodeToString(deviceParams.toByteArray(),
              Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
      prefs.edit().putString(deviceParamsKey, encodedParams).apply();
    } else {
      // SharedPreferences treats a null string as removing the key, so the next read falls back to
      // the native or legacy source.
      prefs.edit().putString(deviceParamsKey, null).apply();
    }
  }
}
