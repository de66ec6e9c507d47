package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Declared defaults of the config flags, by flag name. The config resolvers fall back to these
 * when no value is stored. Undeclared flags read as false, 0 or null.
 */
final class DaydreamFlags implements SettingsSource {
  private final Map<String, Boolean> booleanValues = new HashMap<>();
  private final Map<String, Long> longValues = new HashMap<>();
  private final Map<String, String> stringValues = new HashMap<>();

  public DaydreamFlags(Context context) {
    // The same defaults GConfig declares for these flags.
    longValues.put("async_reprojection_flags", -9223372036854775807L);
    longValues.put("controller_ota_post_reboot_sleep_millis", 10000L);
    longValues.put("ota_retry_count_before_skip_shown", -1L);
    longValues.put("thermal_vr_shutdown_temp", GConfig.isSupportedDevice() ? 60L : -9223372036854775807L);
    booleanValues.put("don_ddr_check_enabled", true);
    booleanValues.put("don_target_activity_check_enabled", true);
    booleanValues.put("don_ithaca_installed_check_enabled", true);
    booleanValues.put("don_ithaca_setup_check_enabled", true);
    booleanValues.put("don_auto_enable_bluetooth", true);
    booleanValues.put("don_controller_paired_check_enabled", true);
    booleanValues.put("don_troubleshooting_check_enabled", true);
    booleanValues.put("don_incompatible_headset_check_enabled", true);
    booleanValues.put("client_sdk_library_loading_enabled", FeatureFlags.isTestEnvironment);
    booleanValues.put("thermal_exit_flow_enabled", GConfig.isSupportedDevice());
    stringValues.put("enabled_p6_firmware_versions", "");
    stringValues.put("client_sdk_library_loading_package_blacklist", "");
    // The pairing default PairingConfigBuilder declares.
    longValues.put("controller_minimal_rssi_dbm", -90L);
    // Empty means soft disconnect is disabled.
    stringValues.put("p6_soft_disconnect_mode", "");
    // The viewer optics GConfig declares, read when the viewers screen builds its Daydream viewers.
    stringValues.put("b6_viewer_distortion_screen_distance", "0.0393");
    stringValues.put("b6_viewer_distortion_coefficients", "0.385, 0.593");
    stringValues.put("d4_screen_to_lens_distance", "0.03994");
    stringValues.put("d4_distortion_coefficients", "0.4331, -0.0856, 1.4535");
    stringValues.put("b6_disabled_touch_dot_indices", "");
    stringValues.put("d4_disabled_touch_dot_indices", "");
    // The prepare flow's firmware check is on, as DonPrepareActivity's always is.
    booleanValues.put("don_controller_update_check_enabled", true);
  }

  @Override
  public boolean getBoolean(String key) {
    Boolean value = booleanValues.get(key);
    return value != null && value;
  }

  @Override
  public long getLong(String key) {
    Long value = longValues.get(key);
    return value != null ? value : 0L;
  }

  @Override
  public String getString(String key) {
    return stringValues.get(key);
  }

  @Override
  public Set getStringSet(String key) {
    // No flag holds a string set.
    return null;
  }
}
