/*
 * Stores viewer device params as URL-safe Base64 of the serialized message under one preference
 * key, and keeps the user's handedness and developer toggles under their own keys. Reading params
 * when none are stored imports them from LegacyVrParamsProvider and saves them, so later reads use
 * the preference copy. Each device-params write also goes to the legacy provider, but only while
 * WRITE_EXTERNAL_STORAGE is granted; without it a pending flag is set, and a later
 * readDeviceParams that finds both the flag and the permission finishes the write.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.google.common.logging.nano.SdkConfigurationParams;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.vr.cardboard.LegacyVrParamsProvider;
import com.google.vr.cardboard.PhoneParams;
import com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$DeviceParams;
import com.google.vrtoolkit.cardboard.proto.nano.Phone$PhoneParams;
import com.google.vrtoolkit.cardboard.proto.nano.Preferences$DeveloperPrefs;
import com.google.vrtoolkit.cardboard.proto.nano.Preferences$UserPrefs;

/**
 * Keeps the viewer's device params and user settings in shared preferences. When no
 * device params are stored there, it falls back on {@link LegacyVrParamsProvider}, and it mirrors
 * written device params to that provider once external storage may be written.
 */
public final class SharedPrefsParamsProvider {
  // Keys pointing to values for device & user preferences in SharedPreferences.
  private final String deviceParamsKey;
  private final String handednessKey;
  private final String performanceMonitoringKey;
  private final String motophoPatchKey;
  private final String sensorLoggingKey;
  /**
   * Key of a boolean that is true while a legacy write is owed because storage permission was
   * missing.
   */
  private final String pendingWriteKey;
  private final Context context;
  private final SharedPreferences prefs;
  private final LegacyVrParamsProvider legacyProvider;

  /**
   * Create a new SharedPrefsParamsProvider instance.
   *
   * @param context The context used to resolve preference keys and check permissions.
   * @param prefs The global shared preferences for VrCore.
   */
  SharedPrefsParamsProvider(Context context, SharedPreferences prefs) {
    // All keys are resolved from resources once here, so reads and writes do not repeat the
    // lookups.
    this.context = context;
    this.prefs = prefs;
    this.deviceParamsKey = context.getResources().getString(StringResources.deviceParamsKey);
    this.handednessKey =
        context.getResources().getString(StringResources.controllerHandednessKey);
    this.performanceMonitoringKey =
        context.getResources().getString(StringResources.performanceMonitoringKey);
    this.motophoPatchKey = context.getResources().getString(StringResources.motophoPatchKey);
    this.sensorLoggingKey = context.getResources().getString(StringResources.sensorLoggingKey);
    this.pendingWriteKey =
        context.getResources().getString(StringResources.pendingLegacyWriteKey);
    legacyProvider = new LegacyVrParamsProvider();
  }

  /** Returns null. */
  public SdkConfigurationParams readSdkConfigurationParams(LogEventMessage message) {
    return null;
  }

  public CardboardDevice$DeviceParams readDeviceParams() {
    CardboardDevice$DeviceParams params = null;
    // Null means no params were ever saved, or they were removed by saving null.
    String encodedParams = prefs.getString(deviceParamsKey, null);
    if (encodedParams == null) {
      // Try to read the older format. Save if successful, otherwise ignore.
      params = fromLegacy(legacyProvider.readDeviceParams());
      if (params != null) {
        // Migrates the legacy copy into preferences; when the legacy read yields null, nothing is
        // saved.
        saveDeviceParams(params);
      }
    } else {
      try {
        // These flags must match saveDeviceParams, or stored strings will not decode.
        byte[] encodedBytes = Base64.decode(
            encodedParams, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        params = MessageNano.mergeFrom(
            new CardboardDevice$DeviceParams(), encodedBytes);
        // Check if there are any pending operations. If so handle them.
        if (prefs.getBoolean(pendingWriteKey, false)
            && PermissionUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
          // Catches up on a deferred legacy write as soon as the permission is present;
          // persistLegacyParams then removes the pending flag.
          persistLegacyParams(params);
        }
      } catch (IllegalArgumentException | InvalidProtocolBufferNanoException e) {
        Log.e(SettingsStore.tag, "Error reading device params from SharedPreferences", e);
        // Bad Base64 raises IllegalArgumentException and bad message bytes raise
        // InvalidProtocolBufferNanoException; either way null is returned and the stored string
        // stays, so later reads hit the same error until new params are written.
        params = null;
      }
    }
    return params;
  }

  public Preferences$UserPrefs readUserPrefs() {
    Preferences$UserPrefs userPrefs = new Preferences$UserPrefs();
    // Handedness is stored as a decimal string, so a non-numeric value makes parseInt throw
    // NumberFormatException; absent keys fall back to the defaults of the fresh message.
    userPrefs.setControllerHandedness(
        Integer.parseInt(prefs.getString(handednessKey, Integer.toString(userPrefs.getControllerHandedness()))));

    userPrefs.developerPrefs = new Preferences$DeveloperPrefs();
    userPrefs.developerPrefs.setPerformanceMonitoringEnabled(
        prefs.getBoolean(performanceMonitoringKey, userPrefs.developerPrefs.getPerformanceMonitoringEnabled()));
    userPrefs.developerPrefs.setMotophoPatchEnabled(prefs.getBoolean(motophoPatchKey, userPrefs.developerPrefs.getMotophoPatchEnabled()));
    userPrefs.developerPrefs.setSensorLoggingEnabled(prefs.getBoolean(sensorLoggingKey, userPrefs.developerPrefs.getSensorLoggingEnabled()));
    return userPrefs;
  }

  public boolean updateUserPrefs(Preferences$UserPrefs userPrefs) {
    SharedPreferences.Editor editor = prefs.edit();
    // Only fields whose has-flag is set are written; unset fields keep their stored values rather
    // than being cleared.
    if (userPrefs.hasControllerHandedness()) {
      editor.putString(handednessKey, Integer.toString(userPrefs.getControllerHandedness()));
    }
    if (userPrefs.developerPrefs != null) {
      if (userPrefs.developerPrefs.hasPerformanceMonitoringEnabled()) {
        editor.putBoolean(performanceMonitoringKey, userPrefs.developerPrefs.getPerformanceMonitoringEnabled());
      }
      if (userPrefs.developerPrefs.hasMotophoPatchEnabled()) {
        editor.putBoolean(motophoPatchKey, userPrefs.developerPrefs.getMotophoPatchEnabled());
      }
      if (userPrefs.developerPrefs.hasSensorLoggingEnabled()) {
        editor.putBoolean(sensorLoggingKey, userPrefs.developerPrefs.getSensorLoggingEnabled());
      }
    }
    // commit writes synchronously and returns whether the write reached storage.
    return editor.commit();
  }

  public boolean writeDeviceParams(CardboardDevice$DeviceParams deviceParams) {
    // Preference copy first, then the legacy copy or the pending flag; the result is true
    // regardless of outcome.
    saveDeviceParams(deviceParams);
    persistLegacyParams(deviceParams);
    return true;
  }

  public Phone$PhoneParams readPhoneParams() {
    return PhoneParams.getPpiOverride();
  }

  public void close() {}

  private final void saveDeviceParams(CardboardDevice$DeviceParams deviceParams) {
    if (deviceParams == null) {
      // Storing null removes the key, so the next readDeviceParams falls back to the legacy
      // provider.
      prefs.edit().putString(deviceParamsKey, null).apply();
    } else {
      String encoded = Base64.encodeToString(MessageNano.toByteArray(deviceParams),
          Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
      // apply writes to disk in the background but updates the in-memory preferences at once, so a
      // following read sees the new value.
      prefs.edit().putString(deviceParamsKey, encoded).apply();
    }
  }

  /**
   * Writes the device params through the legacy provider if external storage may be written;
   * otherwise marks the write as pending.
   */
  private final void persistLegacyParams(CardboardDevice$DeviceParams deviceParams) {
    if (!PermissionUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      // Deferred: readDeviceParams retries once the permission is granted.
      prefs.edit().putBoolean(pendingWriteKey, true).apply();
    } else {
      legacyProvider.writeDeviceParams(toLegacy(deviceParams));
      // Cleared only after the legacy write call returns without throwing.
      prefs.edit().remove(pendingWriteKey).apply();
    }
  }

  /** The legacy store holds the SDK's lite form of the message; both share one wire format. */
  private static CardboardDevice$DeviceParams fromLegacy(
      com.google.vr.sdk.proto.CardboardDevice$DeviceParams legacy) {
    if (legacy == null) {
      return null;
    }
    try {
      // Converts between the two message classes by serializing one and parsing the bytes into the
      // other.
      return MessageNano.mergeFrom(new CardboardDevice$DeviceParams(), legacy.toByteArray());
    } catch (InvalidProtocolBufferNanoException e) {
      Log.e(SettingsStore.tag, "Error reading legacy device params", e);
      return null;
    }
  }

  private static com.google.vr.sdk.proto.CardboardDevice$DeviceParams toLegacy(
      CardboardDevice$DeviceParams deviceParams) {
    if (deviceParams == null) {
      return null;
    }
    return com.google.vr.sdk.proto.CardboardDevice$DeviceParams.parseFrom(
        MessageNano.toByteArray(deviceParams), ExtensionRegistryLite.getEmptyRegistry());
  }
}
