/*
 * Builds an in-memory table of default settings keyed by resolved resource strings, kept in four
 * maps by value type. Every default is filled in once by the constructor. A few values come from
 * protobuf default instances rather than literals, such as the controller mode, motopho patch mode
 * and sensor logging. The getters answer only from these maps and fall back to false, 0L or null
 * for keys that were never registered.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.content.Context;

import com.google.vr.sdk.proto.Preferences$DeveloperPrefs;
import com.google.vr.sdk.proto.Preferences$UserPrefs;
import com.google.vr.sdk.proto.Preferences$UserPrefs$Builder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class DefaultSettings implements SettingsSource
{
  /**
   * Keys are the strings returned by context.getString(id), so callers must look up with the
   * resolved key text and not the resource id.
   */
  private final Map booleanValues = new HashMap();
  private final Map longValues = new HashMap();
  private final Map stringValues = new HashMap();
  private final Map stringSetValues = new HashMap();

  public DefaultSettings(Context context)
  {
    Preferences$UserPrefs$Builder userPrefsBuilder = Preferences$UserPrefs.newBuilder();
    Preferences$DeveloperPrefs developerPrefs = Preferences$DeveloperPrefs.getDefaultInstance();

    putBooleanDefault(context, R.string.pkey_auto_date_entry, false);

    putBooleanDefault(context, R.string.pkey_auto_time_entry, true);

    // A null default is still stored as an entry, so getString returns null here just as it does
    // for an unknown key.
    putStringDefault(context, R.string.pkey_controller_bond_address, null);

    putStringDefault(context, R.string.pkey_device_name, "");

    putBooleanDefault(context, R.string.pkey_developer_check, false);

    putBooleanDefault(context, R.string.pkey_enable_stage_view, false);

    putBooleanDefault(context, R.string.pkey_no_wrap_webview, false);

    putBooleanDefault(context, R.string.pkey_no_sandbox, false);

    // Stored as the decimal text of the proto enum number, because the controller mode list
    // preference works with string values.
    putStringDefault(context, R.string.pkey_controller_mode, Integer.toString(userPrefsBuilder.getControllerHandedness().getNumber()));

    putStringDefault(context, R.string.pkey_motopho_patch_mode, Integer.toString(developerPrefs.getMotophoPatchMode().getNumber()));

    putBooleanDefault(context, R.string.pkey_enable_dfvu, false);

    // Follows the developer prefs default instance, so the default changes with the proto's
    // default rather than being fixed here.
    putBooleanDefault(context, R.string.pkey_enable_logging, developerPrefs.getSensorLoggingEnabled());

    // set developer prefs
    userPrefsBuilder.setDeveloperPrefs(developerPrefs);

    putBooleanDefault(context, R.string.pkey_event_sensors_only, false);

    putBooleanDefault(context, R.string.pkey_enable_setup_wizard, false);

    putStringDefault(context, R.string.pkey_set_frame_delay_low, null);

    putStringDefault(context, R.string.pkey_set_frame_delay_high, null);

    putStringDefault(context, R.string.pkey_set_compositor_pausing, null);

    putStringDefault(context, R.string.pkey_set_compositor_visibility, null);

    putBooleanDefault(context, R.string.pkey_reset_sensors, false);

    putBooleanDefault(context, R.string.pkey_daydream_ready, false);

    putBooleanDefault(context, R.string.pkey_stereo_ready, false);

    putBooleanDefault(context, R.string.pkey_reset_stringSetValues_settings, false);

    putBooleanDefault(context, R.string.pkey_unpair, false);

    putBooleanDefault(context, R.string.pkey_configure_sim_data, false);

    putBooleanDefault(context, R.string.pkey_enable_development_settings, false);

    putBooleanDefault(context, R.string.pkey_disable_finsky_window_pool, false);

    putBooleanDefault(context, R.string.pkey_always_allow_anr_dialog, false);

    // This key also gets an empty set in stringSetValues below, so getString returns "" for it
    // while getStringSet returns an empty set.
    putStringDefault(context, R.string.pkey_debug_flags_string_set, "");

    putStringDefault(context, R.string.pkey_sim_data_location, FeatureFlags2.defaultSimDataLocation);

    putStringDefault(context, R.string.pkey_sim_data_url, FeatureFlags2.defaultSimDataUrl);

    // Each instance holds its own mutable HashSet, and getStringSet returns that same object, not
    // a copy.
    stringSetValues.put(context.getString(R.string.pkey_debug_flags_string_set), new HashSet());

    putBooleanDefault(context, R.string.pkey_dashboard_enabled, false);

    putBooleanDefault(context, R.string.pkey_dashboard_send_usage_event_enabled, FeatureFlags2.defaultDashboardSendUsageEventEnabled);

    putBooleanDefault(context, R.string.pkey_disable_m2m4, true);

    // Kept as the string "-1" rather than a number, so readers must parse it.
    putStringDefault(context, R.string.pkey_sustained_performance_mode, Integer.toString(-1));

    // The system UI process id the compositor reads; -1 until VrSysUiService writes its own.
    putStringDefault(context, R.string.refresh_rate, Integer.toString(-1));

    putBooleanDefault(context, R.string.pkey_dashboard_recents_enabled, FeatureFlags2.defaultDashboardRecentsEnabled);

    putBooleanDefault(context, R.string.pkey_dashboard_overlay_view_v1_enabled, false);

    putBooleanDefault(context, R.string.pkey_dashboard_overlay_view_v2_enabled, false);

    putBooleanDefault(context, R.string.pkey_enable_async_reprojection, true);

    putBooleanDefault(context, R.string.pkey_virtual_reality_function_enabled, true);

    // This is the only long default, so getLong returns 0L for every other key.
    longValues.put(context.getString(R.string.pkey_daydream_user_setup_complete), -1L);

    putBooleanDefault(context, R.string.pkey_distortion_correction_enabled, FeatureFlags2.defaultDistortionCorrectionEnabled);

    putBooleanDefault(context, R.string.pkey_disable_equirect_lens_distort, false);

    putBooleanDefault(context, R.string.pkey_allow_feedback_wo_remote, true);

    putBooleanDefault(context, R.string.pkey_enable_enhanced_display_mode, false);
  }

  /**
   * Resolves the resource id to its string when the default is registered.
   */
  private final void putBooleanDefault(Context context, int stringId, boolean defaultValue)
  {
    booleanValues.put(context.getString(stringId), defaultValue);
  }

  private final void putStringDefault(Context context, int stringId, String value)
  {
    stringValues.put(context.getString(stringId), value);
  }

  @Override
  public final boolean getBoolean(String key)
  {
    // Unknown keys read false. Unboxing is safe because every boolean default put here is
    // non-null.
    return booleanValues.containsKey(key) ? (Boolean) booleanValues.get(key) : false;
  }

  @Override
  public final long getLong(String key)
  {
    // Unknown keys read 0L; a stored -1L is returned as it is.
    return longValues.containsKey(key) ? (Long) longValues.get(key) : 0L;
  }

  @Override
  public final Set getStringSet(String key)
  {
    // Returns null for any key other than the debug flags key, which is the only one registered.
    return stringSetValues.containsKey(key) ? (Set) stringSetValues.get(key) : null;
  }

  @Override
  public final String getString(String key)
  {
    // A key stored with a null default and a missing key both give null, so the result cannot tell
    // the two apart.
    return stringValues.containsKey(key) ? (String) stringValues.get(key) : null;
  }
}
