/*
 * Provides a settings store backed by a SharedPreferences instance from VrSettingsStorage; reads
 * fall back to values from DefaultSettings. Two boolean settings named in initDefaults are read
 * once and then served from a static cache in getBoolean. Headset, display and user preference
 * protos go through PrefsVrParamsProvider, and setDeviceParams also keeps a Base64-encoded list of
 * up to three recent headsets. Daydream readiness checks the application's lifecycle helper before
 * preferences, and GConfigManager and EventLogger are fetched on first use.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.ArrayMap;
import android.util.Base64;
import android.util.Log;

import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParamsList;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParamsList$Builder;
import com.google.vr.sdk.proto.Display$DisplayParams;
import com.google.vr.sdk.proto.Preferences$UserPrefs;
import com.google.vr.vrcore.application.VrCoreApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class VrSettingsData implements VrSettingsStore {

  // Boolean settings whose values are read once and then cached.
  private static Map settingCells;

  public static volatile boolean debugEnabled;
  private final PrefsVrParamsProvider headsetStore;

  /**
   * Set once initDefaults has built settingCells, so later instances reuse the same static map.
   */
  private static boolean defaultsLoaded;
  private final DefaultSettings defaults;
  private DaydreamState daydreamState;

  public final SharedPreferences prefs;
  public final Context context;

  private EventLogger appServices;

  private GConfigManager deviceSettings;

  static {
    defaultsLoaded = false;
    debugEnabled = false;
  }

  public VrSettingsData(Context applicationContext) {
    VrUtils.setProcessName("VrCoreMain");

    // Must run before any getBoolean call, because getBoolean dereferences settingCells.
    initDefaults(applicationContext);

    context = applicationContext;
    prefs = VrSettingsStorage.getSettings(applicationContext);

    headsetStore = new PrefsVrParamsProvider(this, applicationContext, prefs);

    defaults = new DefaultSettings(applicationContext);

    // When the application is not a VrCoreApplication, daydreamState stays null and
    // isDaydreamReady relies on preferences alone.
    if (context.getApplicationContext() instanceof VrCoreApplication) {
      daydreamState =
          ((VrCoreApplication) context.getApplicationContext()).lifecycleHelper;
    } else {
      Log.w("VrSettingsData",
          "Application context isn't a VrCoreApplication.");
    }
  }

  @Override
  public final void appendSummary(StringBuilder sb, String indentPrefix) {
    for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
      sb.append(indentPrefix).append(e.getKey()).append(" = ").append(e.getValue()).append('\n');
    }
  }

  @Override
  public final boolean getBoolean(String setting, boolean defaultValue) {
    // For a cached key, the first call stores the preference read with that call's default, and
    // later calls return that stored value even if the preference changes or a different default
    // is passed. Other keys are read from prefs on every call.
    PendingResult pendingResult =
        (PendingResult) settingCells.get(setting);
    if (pendingResult != null) {
      synchronized (pendingResult) {
        if (!pendingResult.ready) {
          pendingResult.value = prefs.getBoolean(setting, defaultValue);
          pendingResult.ready = true;
        }

        return (Boolean) pendingResult.value;
      }
    }

    return prefs.getBoolean(setting, defaultValue);
  }

  /**
   * Synchronized so concurrent callers create at most one GConfigManager reference for this
   * instance.
   */
  public final synchronized GConfigManager getDeviceSettings() {
    if (deviceSettings == null) {
      deviceSettings = GConfigManager.getInstance(context);
    }

    return deviceSettings;
  }

  @Override
  public final long getLong(String setting) {
    return prefs.getLong(setting, defaults.getLong(setting));
  }

  @Override
  public final Set getStringSet(String key) {
    return prefs.getStringSet(key, defaults.getStringSet(key));
  }

  @Override
  public final boolean hasKey(String key) {
    // Returns the key's boolean value with DefaultSettings' boolean as the fallback; it does not
    // test whether the key is present.
    return getBoolean(key, defaults.getBoolean(key));
  }

  @Override
  public final String getString(String key) {
    return getString(key, defaults.getString(key));
  }

  public final String getString(String key, String defaultString) {
    return prefs.getString(key, defaultString);
  }

  @Override
  public final CardboardDevice$DeviceParamsList getRecentHeadsets() {
    return headsetStore.readRecentHeadsets();
  }

  @Override
  public final void addObservers(SettingsObserver observer,
      Collection observedSettings) {
    // An empty collection only logs an error. Otherwise the observer is registered for every
    // preference change; the collection's entries are not used to filter.
    if (observedSettings.isEmpty()) {
      Log.e("VrSettingsData",
          "registerVrSettingsListener failed because invalid uri parameter.");
      return;
    }

    prefs.registerOnSharedPreferenceChangeListener(observer);
  }

  @Override
  public final boolean isEmulated() {
    // When emulationAllowed is set, the result is true without reading preferences; otherwise the
    // cached emulator setting applies, defaulting to the dashboard flag.
    return FeatureFlags2.emulationAllowed ? true : getBoolean(context.getString(R.string.pref_emulator),
        getDeviceSettings().isDashboardEnabled());
  }

  @Override
  public final boolean isDaydreamReady() {
    String setting = context.getResources().getString(R.string.pref_daydream_ready_key);
    // A true flag in the lifecycle helper's preferences takes precedence and skips this store's
    // own setting.
    if (daydreamState != null && daydreamState.prefs.getBoolean(daydreamState.prefKey, false)) {
      return true;
    }

    return prefs.getBoolean(setting, defaults.getBoolean(setting));
  }

  @Override
  public final void setBoolean(String key, boolean value) {
    // apply() updates the in-memory preferences at once and writes to disk asynchronously, so no
    // write result is reported.
    prefs.edit().putBoolean(key, value).apply();
  }

  @Override
  public final void setLong(String key, long value) {
    prefs.edit().putLong(key, value).apply();
  }

  @Override
  public final void setStringSet(String key, Set value) {
    prefs.edit().putStringSet(key, value).apply();
  }

  @Override
  public final void setString(String key, String value) {
    prefs.edit().putString(key, value).apply();
  }

  @Override
  public final void removeObserver(SettingsObserver observer) {
    prefs.unregisterOnSharedPreferenceChangeListener(observer);
  }

  public final boolean isDaydreamHeadsetOnNonReadyPhone(CardboardDevice$DeviceParams deviceParams) {
    return DaydreamHelper.isDaydreamViewer(deviceParams) && !DaydreamHelper.isDaydreamPhone(context);
  }

  @Override
  public final CardboardDevice$DeviceParams getDeviceParams() {
    return headsetStore.readDeviceParams();
  }

  @Override
  public final boolean setDeviceParams(CardboardDevice$DeviceParams newParams) {
    // A rejected write leaves both the stored params and the recent list untouched and returns
    // false.
    if (isDaydreamHeadsetOnNonReadyPhone(newParams)) {
      Log.w("VrSettingsData",
          "Attempted to write params for a Daydream headset on a non-Daydream-ready phone.");
      return false;
    }

    // Null params are still passed to the provider, but the recent list is rebuilt only for
    // non-null params.
    headsetStore.writeDeviceParams(newParams);
    if (newParams != null) {
      ArrayList recentHeadsets = new ArrayList(
          getRecentHeadsets().getParamsList());

      for (int i = 0; i < recentHeadsets.size(); ++i) {
        // Entries are matched on vendor and model, and only the first match is removed, so a
        // headset appears at most once after re-insertion.
        if (((CardboardDevice$DeviceParams) recentHeadsets.get(i)).getVendor().equals(newParams.getVendor())
            && ((CardboardDevice$DeviceParams) recentHeadsets.get(i)).getModel()
                .equals(newParams.getModel())) {
          recentHeadsets.remove(i);
          break;
        }
      }

      // Keep at most three recent headsets, newest first.
      recentHeadsets.add(0, newParams);
      // Example: [A, B, C] plus new D becomes [D, A, B, C] and is trimmed to [D, A, B].
      if (recentHeadsets.size() > 3) {
        recentHeadsets.subList(3, recentHeadsets.size())
            .clear();
      }

      CardboardDevice$DeviceParamsList$Builder deviceParamsList = CardboardDevice$DeviceParamsList.newBuilder();

      for (int i = 0; i < recentHeadsets.size(); ++i) {
        deviceParamsList.addParams((CardboardDevice$DeviceParams) recentHeadsets.get(i));
      }

      // Flag 11 combines Base64.NO_PADDING (1), NO_WRAP (2) and URL_SAFE (8).
      setString("RecentHeadsets", Base64.encodeToString(deviceParamsList.build()
          .toByteArray(), 11));
    }
    return true;
  }

  @Override
  public final Display$DisplayParams getDisplayParams() {
    return headsetStore.readDisplayParams();
  }

  @Override
  public final Preferences$UserPrefs getUserPrefs() {
    return headsetStore.readUserPrefs();
  }

  public final synchronized EventLogger getAppServices() {
    // If the application is not a VrCoreApplication, the field stays null and the lookup repeats
    // on every call.
    if (appServices == null) {
      Context appContext = context.getApplicationContext();
      if (appContext instanceof VrCoreApplication) {
        appServices = ((VrCoreApplication) appContext).eventLogger;
      }
    }

    return appServices;
  }

  /**
   * Static and synchronized so the cache map is built once per class load. Each key is a resource
   * string paired with an unfilled PendingResult, and the map is made unmodifiable so its set of
   * cached keys stays fixed.
   */
  private synchronized static void initDefaults(Context context) {
    if (!defaultsLoaded) {
      int[] pendingKeys = new int[]{R.string.pref_emulator, R.string
          .pref_developer_options_disable_service_writes};

      ArrayMap settingsMap = new ArrayMap(pendingKeys.length);
      for (int i = 0; i < pendingKeys.length; ++i) {
        settingsMap.put(context.getString(pendingKeys[i]), new PendingResult(null));
      }

      settingCells = Collections.unmodifiableMap(settingsMap);
      defaultsLoaded = true;
    }
  }

  @Override
  public final boolean updateUserPrefs(Preferences$UserPrefs prefs) {
    return headsetStore.updateUserPrefs(prefs);
  }
}
