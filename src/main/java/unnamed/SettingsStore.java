/*
 * Reads and writes the VR settings held in one SharedPreferences file. Each getter looks up its
 * key in string resources on every call and falls back to a fixed default when nothing is stored.
 * Device params go through a SharedPrefsParamsProvider built over the same preferences. Identity
 * and last-device writes use commit, so they are on disk before the method returns.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$DeviceParams;

import java.io.PrintWriter;
import java.util.Map;
import java.util.Objects;

public class SettingsStore {
  static final String tag = SettingsStore.class.getSimpleName();
  public final Context appContext;
  public final SharedPreferences sharedPreferences;
  public final SharedPrefsParamsProvider paramsProvider;
  public final Handler mainHandler;

  public SettingsStore(Context context) {
    // Keeps the application context, so a store created from an activity does not hold on to that
    // activity.
    appContext = context.getApplicationContext();
    // The one settings file, in device-protected storage, that VrSettingsData and the preference
    // screens (SettingsFragment, BaseSettingsFragment) also edit.
    sharedPreferences = VrSettingsStorage.getSettings(context);
    paramsProvider = new SharedPrefsParamsProvider(context, sharedPreferences);
    mainHandler = new Handler(Looper.getMainLooper());
  }

  /**
   * True when the key has never been written.
   */
  public final boolean isUserPrefEnabled() {
    return sharedPreferences.getBoolean(
        appContext.getResources().getString(StringResources.userPrefKey), true);
  }

  /** Off unless written: the special-permission check on entering VR runs by default. */
  public final boolean isPermissionCheckDisabled() {
    return sharedPreferences.getBoolean(
        appContext.getResources().getString(StringResources.permissionCheckDisabledKey), false);
  }

  public final boolean getBooleanOrDefault(boolean defaultValue) {
    return sharedPreferences.getBoolean(
        appContext.getResources().getString(StringResources.booleanOptionKey), defaultValue);
  }

  /**
   * Null when never written; SettingsChangeListener compares successive results with
   * equalsNullSafe.
   */
  public final String getStoredString() {
    return sharedPreferences.getString(
        appContext.getResources().getString(StringResources.storedStringKey), null);
  }

  public final boolean isDeviceFlagSet() {
    return sharedPreferences.getBoolean(
        appContext.getResources().getString(StringResources.deviceFlagKey), false);
  }

  public final boolean isSetupComplete() {
    return sharedPreferences.getBoolean(
        appContext.getResources().getString(StringResources.setupCompleteKey), false);
  }

  /**
   * Returns whatever the provider returns; SharedPrefsParamsProvider returns true once both the
   * preference write and the legacy write or its deferral are done.
   */
  public final boolean writeDeviceParams(CardboardDevice$DeviceParams deviceParams) {
    return paramsProvider.writeDeviceParams(deviceParams);
  }

  /**
   * Two nulls are equal and null never equals a non-null string: (null, null) gives true, while
   * (null, "a") gives false through "a".equals(null).
   */
  static boolean equalsNullSafe(String first, String second) {
    boolean bool;
    if (first != null) {
      bool = first.equals(second);
    } else if (second != null) {
      bool = second.equals(first);
    } else {
      bool = true;
    }
    return bool;
  }

  public final void saveDeviceIdentity(String identity, String driverName) {
    // When the identity changes, including from or to null, the last device id is cleared first in
    // its own commit, so the old id is not kept for a new identity.
    if (!Objects.equals(getDeviceIdentity(), identity)) {
      setLastDeviceId(null);
    }
    String str1 = appContext.getResources().getString(StringResources.deviceIdentityKey);
    String str2 = appContext.getResources().getString(StringResources.deviceIdentityDetailKey);
    sharedPreferences.edit().putString(str1, identity).putString(str2, driverName).commit();
  }

  public final String getDeviceIdentity() {
    return sharedPreferences.getString(
        appContext.getResources().getString(StringResources.deviceIdentityKey), null);
  }

  public final void setLastDeviceId(String deviceId) {
    String str = appContext.getResources().getString(StringResources.lastDeviceIdKey);
    // Passing null removes the key, so getLastDeviceId then returns null.
    sharedPreferences.edit().putString(str, deviceId).commit();
  }

  public final String getLastDeviceId() {
    return sharedPreferences.getString(
        appContext.getResources().getString(StringResources.lastDeviceIdKey), null);
  }

  public final boolean shouldSkipDon() {
    boolean skipDon = false;
    // The experimental flag wins outright; otherwise, under the prod or test flag, an unfinished
    // setup forces false even when the option is stored as true.
    if (FeatureFlags.isExperimentalFlag) {
      skipDon = true;
    } else if ((FeatureFlags.isProdOrTestFlagK) && !isSetupComplete()) {
      Log.w(tag, "Not honoring Skip DON option because Setup is not complete.");
    } else {
      skipDon =
          sharedPreferences.getBoolean(
              appContext.getResources().getString(StringResources.skipDonKey), false);
    }
    return skipDon;
  }

  public final void dumpSettings(String label, String prefix, PrintWriter pw) {
    for (Map.Entry entry : this.sharedPreferences.getAll().entrySet()) {
      String key = (String) entry.getKey();
      String value = String.valueOf(entry.getValue());
      // Capacity is the summed lengths plus 3 for " = "; prefix "  ", key "a" and value true give
      // "  a = true".
      String line =
          new StringBuilder(
                  String.valueOf(prefix).length()
                      + 3
                      + String.valueOf(key).length()
                      + String.valueOf(value).length())
              .append(prefix)
              .append(key)
              .append(" = ")
              .append(value)
              .toString();
      // With a null writer the lines are still built but nothing is printed.
      if (pw != null) {
        pw.println(line);
      }
    }
  }
}
