/*
 * Builds the VR settings preference screen from an XML resource and keeps it in step with shared
 * preferences and app configuration. onCreate looks up each preference by its string key, then
 * drops from the screen those that feature flags, install state, boot mode or device support rule
 * out; many of those fields are then set to null, which is why every later method null-checks
 * them. onResume attaches this fragment as change and click listener on the remaining preferences
 * and registers for shared-preference changes, and onPause detaches the same set, so callbacks
 * arrive only while resumed. onPreferenceChange saves list choices as booleans, clamps numeric
 * text entries and opens confirmation dialogs. Any shared-preference write then leads to
 * refreshPreferenceSummaries, which recomputes summaries, the paired-device list and enabled
 * states.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.MultiSelectListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.text.TextUtils;
import android.util.Log;

import com.google.vr.ndk.base.Version;
import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.tracking.api.TrackingConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/** Fragment for the VR Settings page. */
public final class VrSettingsFragment2 extends BaseSettingsFragment
    implements Preference.OnPreferenceChangeListener,
        Preference.OnPreferenceClickListener,
        SharedPreferences.OnSharedPreferenceChangeListener {

  private static final String TAG = "VrSettingsFragment";

  /**
   * Fetched lazily in refreshPreferenceSummaries; it stays null on hardware without an adapter,
   * and the fetch is then retried on each refresh.
   */
  private BluetoothAdapter bluetoothAdapter;
  private CheckBoxPreference enableCheckbox;
  private CheckBoxPreference secondaryCheckbox;
  private CheckBoxPreference driverAutomatedPreference;
  private CheckBoxPreference scalingCheckbox;

  private EditTextPreference dpiPreference;
  private EditTextPreference percentPreference;
  private Preference aboutPreference;
  private PreferenceCategory scalingCategory;
  private ListPreference firstListPreference;
  private ListPreference secondListPreference;
  private ListPreference thirdListPreference;
  private MultiSelectListPreference trackingConfigurationsPreference;
  private ListPreference fourthListPreference;
  private ListPreference fifthListPreference;
  private ListPreference sixthListPreference;
  private CheckBoxPreference trackingToggleCheckbox;
  private CheckBoxPreference trackingCheckbox;
  private Preference moreSettingsPreference;
  /**
   * Null once onCreate removes the device picker because isAlwaysSupported() is false.
   */
  public ListPreference bluetoothDevicePreference;
  private EditTextPreference deviceNamePreference;
  /**
   * Null when vrSettings has no safety cylinder params, since onCreate then removes it from the
   * screen.
   */
  public CheckBoxPreference disableCheckbox;
  /**
   * While false, picking a non-empty device opens the device-name dialog instead of storing the
   * choice; onCreate resets it to false.
   */
  public boolean devicePromptShown;
  private ListPreference sensorListPreference;
  private CheckBoxPreference sensorCheckbox;

  /**
   * Shows the scaling category only while the scaling checkbox is still on the screen. When shown,
   * it appends units to the current texts, e.g. dpi text "320" becomes summary "320dpi" and
   * percent text "100" becomes "100%".
   */
  private final void setScalingCategoryVisible(boolean shouldShow) {
    // Forcing false when the checkbox was removed keeps the dpi and percent fields from ever
    // appearing without their toggle.
    shouldShow = scalingCheckbox != null && shouldShow;

    PreferenceScreen root = getPreferenceScreen();
    if (shouldShow) {
      root.addPreference(scalingCategory);
      dpiPreference.setSummary(dpiPreference.getText() + "dpi");
      percentPreference.setSummary(percentPreference.getText() + "%");
    } else {
      root.removePreference(scalingCategory);
    }
  }

  /** {@inheritDoc} */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before any findPreference call; each lookup below returns null for a key the
    // inflated XML lacks.
    addPreferencesFromResource(R.xml.vr_settings);

    // The casts assume the XML declares each key with the matching preference type, otherwise a
    // ClassCastException ends onCreate.
    enableCheckbox = (CheckBoxPreference) preferenceManager.findPreference(getString(R.string.enable_overlay));
    secondaryCheckbox = (CheckBoxPreference) preferenceManager.findPreference(getString(R.string.enable_notifications));
    firstListPreference = (ListPreference) preferenceManager.findPreference(getString(R.string.sdk_library_loading_list_key));
    secondListPreference = (ListPreference) preferenceManager.findPreference(getString(R.string.enable_gvr_platform));
    thirdListPreference = (ListPreference) preferenceManager.findPreference(getString(R.string.head_tracking_list_key));
    trackingConfigurationsPreference = (MultiSelectListPreference) preferenceManager.findPreference(getString(R.string.head_tracking_configs));
    fourthListPreference = (ListPreference) preferenceManager.findPreference(getString(R.string.enable_dashboard));
    fifthListPreference = (ListPreference) preferenceManager.findPreference(getString(R.string.enable_dashboard_2d_apps));
    scalingCheckbox = (CheckBoxPreference) preferenceManager.findPreference(getString(R.string.do_resolution_scaling));
    scalingCategory = (PreferenceCategory) preferenceManager.findPreference(getString(R.string.resolution_scaling));
    dpiPreference = (EditTextPreference) preferenceManager.findPreference(getString(R.string.dpi));
    percentPreference = (EditTextPreference) preferenceManager.findPreference(getString(R.string.displayed_area_percentage));
    CheckBoxPreference unusedPreference = (CheckBoxPreference) preferenceManager.findPreference(getString(R.string.pref_key_sensor_logging_enabled));
    aboutPreference = preferenceManager.findPreference(getString(R.string.about_dialog));
    trackingCheckbox = (CheckBoxPreference) preferenceManager.findPreference(getString(R.string.enable_phone_tracking));
    trackingToggleCheckbox = (CheckBoxPreference) preferenceManager.findPreference(getString(R.string.change_tracking_config));
    sixthListPreference = (ListPreference) preferenceManager.findPreference(getString(R.string.debug_async_reprojection_settings));
    bluetoothDevicePreference =
        (ListPreference) preferenceManager.findPreference(getString(R.string.bluetooth_device));
    deviceNamePreference =
        (EditTextPreference) preferenceManager.findPreference(getString(R.string.device_name));
    disableCheckbox =
        (CheckBoxPreference) preferenceManager.findPreference(getString(R.string.disable_frame_rate_safety_cylinder));
    devicePromptShown = false;
    sensorListPreference = (ListPreference) preferenceManager.findPreference(getString(R.string.sensor_settings));
    sensorCheckbox = (CheckBoxPreference) preferenceManager.findPreference(getString(R.string.disable_high_rate_time_warp));
    // Shows the NDK version reported by Version.CURRENT as the summary of the version entry.
    preferenceManager.findPreference(getString(R.string.version_number)).setSummary(Version.CURRENT.toString());

    PreferenceScreen settingsPreferenceScreen = getPreferenceScreen();

    moreSettingsPreference = preferenceManager.findPreference(getString(R.string.more_settings));
    Intent moreSettingsIntent = null;
    Context appContext = activity;
    // The more-settings entry survives only when an enabled home package is found and that package
    // has an activity for the MORE_SETTINGS action.
    String daydreamHomePackageName = DaydreamHelper.findEnabledHomePackage(appContext);
    if (daydreamHomePackageName != null) {
      moreSettingsIntent = new Intent("com.google.android.apps.vr.home.settings.MORE_SETTINGS");
      moreSettingsIntent.setPackage(daydreamHomePackageName);
      // resolveActivityInfo gives null when the home package declares no matching activity; the
      // intent is then dropped so the entry is removed below instead of launching nothing.
      if (moreSettingsIntent.resolveActivityInfo(appContext.getPackageManager(), 0) == null) {
        moreSettingsIntent = null;
      }
    }
    if (moreSettingsIntent == null) {
      settingsPreferenceScreen.removePreference(moreSettingsPreference);
      moreSettingsPreference = null;
    } else {
      moreSettingsPreference.setIntent(moreSettingsIntent);
    }

    driverAutomatedPreference = (CheckBoxPreference) preferenceManager.findPreference(
        getString(R.string.driver_settings_do_automated));
    // Unlike most removals here, the field is not cleared afterwards, so onResume and
    // onPreferenceChange still see this preference.
    if (!FeatureFlags2.showDriverAutomatedSetting) {
      settingsPreferenceScreen.removePreference(driverAutomatedPreference);
    }

    Preference driverPreference = preferenceManager.findPreference(getString(R.string.driver_settings));
    if (driverPreference != null) {
      if (FeatureFlags2.showDriverSettings) {
        // The click handler is attached only when the flag allows driver settings; otherwise the
        // entry is removed.
        driverPreference.setOnPreferenceClickListener(new PrimesClickListener(this));
      } else {
        settingsPreferenceScreen.removePreference(driverPreference);
      }
    }

    // The device picker and the block below both depend on isAlwaysSupported(); a device without
    // it loses the picker, the overlay, sensor and device-name entries.
    if (!isAlwaysSupported() && bluetoothDevicePreference != null) {
      settingsPreferenceScreen.removePreference(bluetoothDevicePreference);
      bluetoothDevicePreference = null;
    }
    // The async reprojection list is dropped both without VR core and in boot-VR mode.
    if (!isVrCoreInstalled() || DaydreamHelper.isBootVr) {
      if (sixthListPreference != null) {
        settingsPreferenceScreen.removePreference(sixthListPreference);
        sixthListPreference = null;
      }
    }
    if (!isAlwaysSupported() || !isVrCoreInstalled()) {
      if (enableCheckbox != null) {
        settingsPreferenceScreen.removePreference(enableCheckbox);
        enableCheckbox = null;
      }
      if (sensorListPreference != null) {
        settingsPreferenceScreen.removePreference(sensorListPreference);
        sensorListPreference = null;
      }
      if (sensorCheckbox != null) {
        settingsPreferenceScreen.removePreference(sensorCheckbox);
        sensorCheckbox = null;
      }
      if (deviceNamePreference != null) {
        settingsPreferenceScreen.removePreference(deviceNamePreference);
        deviceNamePreference = null;
      }
    }
    // The secondary checkbox additionally needs the app component to allow the performance
    // overlay.
    if (!isAlwaysSupported()
        || !isVrCoreInstalled()
        || !VrCoreApplication
            .fromActivity(activity)
            .getAppComponent()
            .isPerformanceOverlayAllowed()) {
      if (secondaryCheckbox != null) {
        settingsPreferenceScreen.removePreference(secondaryCheckbox);
        secondaryCheckbox = null;
      }
    }
    if (!isAlwaysSupported() || !isVrCoreInstalled()) {
      if (aboutPreference != null) {
        settingsPreferenceScreen.removePreference(aboutPreference);
        aboutPreference = null;
      }
    }
    // Remove any configuration flag options that aren't relevant to the current runtime.
    if (DaydreamHelper.isBootVr) {
      if (firstListPreference != null) {
        settingsPreferenceScreen.removePreference(firstListPreference);
        firstListPreference = null;
      }
    }
    // The platform list shows only when the option is enabled, not hidden, and the runtime is not
    // boot-VR.
    if (!FeatureFlags2.enableGvrPlatformOption || FeatureFlags2.hideGvrPlatformOption || DaydreamHelper.isBootVr) {
      if (secondListPreference != null) {
        settingsPreferenceScreen.removePreference(secondListPreference);
        secondListPreference = null;
      }
    }
    if (!FeatureFlags2.headTrackingSupported || !isVrCoreInstalled() || DaydreamHelper.isBootVr) {
      if (thirdListPreference != null) {
        settingsPreferenceScreen.removePreference(thirdListPreference);
        thirdListPreference = null;
      }
    }
    // daydreamManager may be null; configStateTracker is then null and the tracking entries are
    // removed below.
    VrDeviceService daydreamManager =
        VrCoreApplication.fromActivity(activity).daydreamManager;
    ConfigStateTracker configStateTracker =
        (daydreamManager != null) ? daydreamManager.getSettings() : null;
    // With zero or one platform config there is nothing to switch between, e.g. a single config
    // makes this true and removes all three tracking entries.
    boolean hasNoConfigChangeSupport =
        configStateTracker == null || configStateTracker.getPlatformConfigs().size() <= 1;
    if (!FeatureFlags2.headTrackingSupported || !isVrCoreInstalled() || hasNoConfigChangeSupport) {
      if (trackingConfigurationsPreference != null) {
        settingsPreferenceScreen.removePreference(trackingConfigurationsPreference);
        trackingConfigurationsPreference = null;
      }
      if (trackingCheckbox != null) {
        settingsPreferenceScreen.removePreference(trackingCheckbox);
        trackingCheckbox = null;
      }
      if (trackingToggleCheckbox != null) {
        settingsPreferenceScreen.removePreference(trackingToggleCheckbox);
        trackingToggleCheckbox = null;
      }
    } else {
      // Only reached with a non-null tracker and at least two configs, so neither the tracker nor
      // the list is empty here.
      List<TrackingConfiguration> trackingConfigs = configStateTracker.getPlatformConfigs();
      int numConfigs = trackingConfigs.size();
      CharSequence[] configTitles = new CharSequence[numConfigs];
      for (int i = 0; i < numConfigs; i++) {
        // Each entry title is the config's "UserTitle" property, or its hashCode as a decimal
        // string when that property is absent.
        configTitles[i] =
            trackingConfigs
                .get(i)
                .getTrackingProperties()
                .getString("UserTitle", Integer.toString(trackingConfigs.get(i).hashCode()));
      }
      // The entry values are a copy of the titles, so the stored multi-select set holds the
      // displayed titles.
      CharSequence[] configTitleValues = Arrays.copyOf(configTitles, numConfigs);
      trackingConfigurationsPreference.setEntries(configTitles);
      trackingConfigurationsPreference.setEntryValues(configTitleValues);
    }
    // The toggle may already be gone from the tracking block above; the null check makes this
    // second removal a no-op.
    if (!FeatureFlags2.showTrackingToggle) {
      if (trackingToggleCheckbox != null) {
        settingsPreferenceScreen.removePreference(trackingToggleCheckbox);
        trackingToggleCheckbox = null;
      }
    }
    if (FeatureFlags2.reducedSettings) {
      if (trackingCheckbox != null) {
        settingsPreferenceScreen.removePreference(trackingCheckbox);
        trackingCheckbox = null;
      }
    }
    if (FeatureFlags2.hideDashboardSetting || !isVrCoreInstalled()) {
      if (fourthListPreference != null) {
        settingsPreferenceScreen.removePreference(fourthListPreference);
        fourthListPreference = null;
      }
    }
    if (!FeatureFlags2.dashboard2dAppsSupported || FeatureFlags2.reducedSettings) {
      if (fifthListPreference != null) {
        settingsPreferenceScreen.removePreference(fifthListPreference);
        fifthListPreference = null;
      }
    }
    // Remove scaling setting if display notification not supported
    if (!vrSettings.isDisplayNotificationEnabled()) {
      if (scalingCheckbox != null) {
        settingsPreferenceScreen.removePreference(scalingCheckbox);
        scalingCheckbox = null;
      }
    }

    // Runs after the checkbox may have been removed, so a removed checkbox always means a hidden
    // category, and a saved checked state shows it immediately.
    setScalingCategoryVisible(scalingCheckbox != null && scalingCheckbox.isChecked());
    if (vrSettings.getSafetyCylinderParams() == null) {
      settingsPreferenceScreen.removePreference(disableCheckbox);
      disableCheckbox = null;
    }

    if (!isVrCoreInstalled()) {
      // Remove preferences that are unavailable without VR core.
      for (int resId : new int[] {R.string.force_cardboard, R.string.setup_daydream}) {
        Preference pref = preferenceManager.findPreference(getString(resId));
        if (pref != null) {
          settingsPreferenceScreen.removePreference(pref);
        }
      }
    }
  }

  /** {@inheritDoc} */
  @Override
  public final void onPause() {
    // Mirrors onResume: each listener attached there is detached here, so no change or click
    // callback reaches this fragment while paused.
    if (bluetoothDevicePreference != null) {
      bluetoothDevicePreference.setOnPreferenceChangeListener(null);
      bluetoothDevicePreference.setOnPreferenceClickListener(null);
    }
    if (sixthListPreference != null) {
      sixthListPreference.setOnPreferenceChangeListener(null);
    }
    if (firstListPreference != null) {
      firstListPreference.setOnPreferenceChangeListener(null);
    }
    if (secondListPreference != null) {
      secondListPreference.setOnPreferenceChangeListener(null);
    }
    if (thirdListPreference != null) {
      thirdListPreference.setOnPreferenceChangeListener(null);
    }
    if (fourthListPreference != null) {
      fourthListPreference.setOnPreferenceChangeListener(null);
    }
    if (fifthListPreference != null) {
      fifthListPreference.setOnPreferenceChangeListener(null);
    }
    if (scalingCheckbox != null) {
      scalingCheckbox.setOnPreferenceChangeListener(null);
      // dpi and percent listeners are tied to the scaling checkbox's presence, matching how
      // onResume attaches them.
      dpiPreference.setOnPreferenceChangeListener(null);
      percentPreference.setOnPreferenceChangeListener(null);
    }
    if (aboutPreference != null) {
      aboutPreference.setOnPreferenceChangeListener(null);
    }
    if (enableCheckbox != null) {
      enableCheckbox.setOnPreferenceChangeListener(null);
    }
    if (secondaryCheckbox != null) {
      secondaryCheckbox.setOnPreferenceChangeListener(null);
    }
    if (driverAutomatedPreference != null) {
      driverAutomatedPreference.setOnPreferenceChangeListener(null);
    }
    if (disableCheckbox != null) {
      disableCheckbox.setOnPreferenceChangeListener(null);
    }
    if (trackingToggleCheckbox != null) {
      trackingToggleCheckbox.setOnPreferenceChangeListener(null);
    }
    // Unregistering stops refreshPreferenceSummaries from running on writes that happen while the
    // fragment is paused.
    preferenceManager.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    super.onPause();
  }

  /** {@inheritDoc} */
  @Override
  public final boolean onPreferenceChange(Preference preference, Object newValue) {
    // Without an activity the change is rejected and nothing is stored.
    if (activity == null) {
      return false;
    }

    // Each list branch returns false so the framework does not store the raw string under the
    // list's own key; saveListSelection writes a boolean under a separate key and sets the list
    // value itself.
    if (preference == firstListPreference) {
      saveListSelection(firstListPreference, getString(R.string.sdk_library_loading_enabled_key), newValue);
      return false;
    }
    if (preference == sixthListPreference) {
      saveListSelection(sixthListPreference, getString(R.string.async_reprojection_enabled), newValue);
      return false;
    }
    if (preference == secondListPreference) {
      saveListSelection(secondListPreference, getString(R.string.enable_gvr_lib), newValue);
      return false;
    }
    if (preference == thirdListPreference) {
      saveListSelection(thirdListPreference, getString(R.string.head_tracking_enabled_key), newValue);
      return false;
    }
    if (preference == fourthListPreference) {
      saveListSelection(fourthListPreference, getString(R.string.enable_dashboard_lib), newValue);
      return false;
    }
    if (preference == fifthListPreference) {
      saveListSelection(fifthListPreference, getString(R.string.enable_2d_app_lib), newValue);
      return false;
    }
    // Returning true lets the checkbox store its new state while the category is shown or hidden
    // right away.
    if (preference == scalingCheckbox) {
      setScalingCategoryVisible((boolean) newValue);
      return true;
    }

    SharedPreferences prefs = getPreferenceManager().getSharedPreferences();

    // saveClampedValue already stores the clamped number, so false keeps the framework from
    // overwriting it with the raw text; e.g. "2000" for dpi is stored as "1280".
    if (preference == dpiPreference) {
      saveClampedValue(prefs, dpiPreference, (String) newValue, 320, "dpi");
      return false;
    } else if (preference == percentPreference) {
      saveClampedValue(prefs, percentPreference, (String) newValue, 100, "%");
      return false;
    } else if (!devicePromptShown && preference == bluetoothDevicePreference && !TextUtils.isEmpty((String) newValue)) {
      SettingsDialogs.newBuilder(activity)
          .setTitle(getString(R.string.device_name_dialog_title))
          .setMessage(getString(R.string.device_name_dialog_message))
          .setNegativeButton(getString(android.R.string.cancel), null)
          .setCancelable(true)
          .setPositiveButton(
              getString(android.R.string.ok), new StringPrefClickListener(this, newValue))
          .create()
          .show();
      return false;
    } else if (preference == aboutPreference) {
      // Checking the about entry shows the about text; the new value is stored either way.
      boolean flag = (boolean) newValue;
      if (flag) {
        SettingsDialogs.newBuilder(activity)
            .setMessage(getString(R.string.about_dialog_body))
            .setNeutralButton(android.R.string.ok, null)
            .show();
      }
      return true;
    } else if (preference == secondaryCheckbox) {
      // These two branches tie the checkboxes: turning the secondary box on also checks the enable
      // box, and turning the enable box off unchecks the secondary box. setChecked changes the
      // other box without going through this listener.
      boolean flag = (boolean) newValue;
      if (flag && enableCheckbox != null) {
        enableCheckbox.setChecked(true);
      }
      return true;
    } else if (preference == enableCheckbox) {
      boolean flag = (boolean) newValue;
      if (!flag && secondaryCheckbox != null) {
        secondaryCheckbox.setChecked(false);
      }
      return true;
    } else if (preference == driverAutomatedPreference) {
      // Reset driver-specific settings
      VrSettings vrSettings = this.vrSettings;
      // Every known GPU driver's settings are reset whenever this box changes.
      for (String driverName : GpuDriverNames.getDriverNames()) {
        vrSettings.resetDriver(driverName);
      }
      // isChecked still holds the value before this change, so the marker is added only when the
      // box is being turned on; the branch then falls through to return true.
      if (!driverAutomatedPreference.isChecked()) {
        vrSettings.addToStringSet("DRIVER_AUTOMATED", "DUMMY");
      }
    } else if (preference == disableCheckbox && disableCheckbox.isChecked()) {
      SettingsDialogs.newBuilder(activity)
          .setMessage(getString(R.string.frame_rate_safety_cylinder_disable_confirmation_body))
          .setNegativeButton(getString(android.R.string.cancel), null)
          .setCancelable(true)
          .setPositiveButton(
              getString(android.R.string.ok), new BooleanPrefClickListener(this))
          .create()
          .show();
      return false;
    } else if (preference == trackingToggleCheckbox) {
      boolean flag = (boolean) newValue;
      // Turning the tracking toggle on shows an explanation; the new value is stored either way.
      if (flag) {
        SettingsDialogs.newBuilder(activity)
            .setMessage(getString(R.string.tracking_config_dialog_body))
            .setNeutralButton(android.R.string.ok, null)
            .show();
      }
      return true;
    }

    // Any other preference, including the device picker after its prompt, keeps the framework's
    // default of storing the new value.
    return true;
  }

  /** {@inheritDoc} */
  @Override
  public final boolean onPreferenceClick(Preference preference) {
    if (activity == null) {
      return false;
    }

    // The entries always start with the "none" item, so a length of one or less means no bonded
    // phone or watch; returning true consumes the click, so this message opens instead of an empty
    // list.
    if (preference == bluetoothDevicePreference
        && bluetoothDevicePreference.getEntries().length <= 1) {
      SettingsDialogs.newBuilder(activity)
          .setMessage(getString(R.string.no_paired_devices_message))
          .setPositiveButton(getString(android.R.string.ok), null)
          .setNeutralButton(
              getString(R.string.go_to_bluetooth_settings),
              new BluetoothSettingsClickListener(this))
          .create()
          .show();
      return true;
    }

    // False lets the framework open the normal list dialog.
    return false;
  }

  /** {@inheritDoc} */
  @Override
  public final void onResume() {
    super.onResume();
    // Summaries are refreshed before listeners are attached, so values changed while paused are
    // shown on return.
    refreshPreferenceSummaries();

    if (bluetoothDevicePreference != null) {
      bluetoothDevicePreference.setOnPreferenceClickListener(this);
      bluetoothDevicePreference.setOnPreferenceChangeListener(this);
    }

    if (sixthListPreference != null) {
      sixthListPreference.setOnPreferenceChangeListener(this);
    }

    if (firstListPreference != null) {
      firstListPreference.setOnPreferenceChangeListener(this);
    }

    if (secondListPreference != null) {
      secondListPreference.setOnPreferenceChangeListener(this);
    }

    if (thirdListPreference != null) {
      thirdListPreference.setOnPreferenceChangeListener(this);
    }

    if (fourthListPreference != null) {
      fourthListPreference.setOnPreferenceChangeListener(this);
    }

    if (fifthListPreference != null) {
      fifthListPreference.setOnPreferenceChangeListener(this);
    }

    if (scalingCheckbox != null) {
      scalingCheckbox.setOnPreferenceChangeListener(this);
      dpiPreference.setOnPreferenceChangeListener(this);
      percentPreference.setOnPreferenceChangeListener(this);
    }

    if (aboutPreference != null) {
      aboutPreference.setOnPreferenceChangeListener(this);
    }

    if (enableCheckbox != null) {
      enableCheckbox.setOnPreferenceChangeListener(this);
    }

    if (secondaryCheckbox != null) {
      secondaryCheckbox.setOnPreferenceChangeListener(this);
    }

    if (driverAutomatedPreference != null) {
      driverAutomatedPreference.setOnPreferenceChangeListener(this);
    }

    if (disableCheckbox != null) {
      disableCheckbox.setOnPreferenceChangeListener(this);
    }

    if (trackingToggleCheckbox != null) {
      trackingToggleCheckbox.setOnPreferenceChangeListener(this);
    }

    // Every later write to these shared preferences, including those made by saveListSelection and
    // saveClampedValue, triggers a full refresh.
    preferenceManager.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
  }

  /** {@inheritDoc} */
  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // The changed key is ignored; every summary is recomputed on each write.
    refreshPreferenceSummaries();
  }

  /** Clamps the parsed value to the range [value / 4, value * 4] and saves it in a pref. */
  static void saveClampedValue(
      SharedPreferences prefs,
      EditTextPreference pref,
      String rawValue,
      int value,
      String summaryPostfix) {
    // Starting from the default means unparsable input falls back to it, e.g. "abc" with default
    // 320 is saved as "320" after the log line.
    int result = value;
    try {
      result = Integer.parseInt(rawValue);
    } catch (NumberFormatException e) {
      Log.e(
          TAG,
          "Unable to parse setting for "
              + pref.getTitle()
              + ": "
              + rawValue);
    }
    // value >> 2 is value / 4 for non-negative defaults, giving [80, 1280] for dpi's 320 and [25,
    // 400] for percent's 100; e.g. "50" for dpi becomes 80.
    if (result < (value >> 2)) {
      result = value >> 2;
    } else if (result > value * 4) {
      result = value * 4;
    }
    // Text, summary and shared preference are all set to the clamped number so the field, its
    // label and the stored value agree.
    pref.setText(String.valueOf(result));
    pref.setSummary(String.valueOf(result) + summaryPostfix);
    prefs.edit().putString(pref.getKey(), String.valueOf(result)).apply();
  }

  /** Refresh all the preference summaries. */
  public final void refreshPreferenceSummaries() {
    // Called from onResume, from each shared-preference change and from saveListSelection, so the
    // title is reset every time.
    activity.setTitle(getString(R.string.vr_settings));

    GConfigManager appConfig = VrCoreApplication.fromActivity(activity).getAppComponent();
    if (sensorListPreference != null) {
      VrSettings vrSettings = this.vrSettings;
      String sensorKey = vrSettings.context.getResources().getString(R.string.sensor_settings);
      // The stored string is parsed and reformatted to match the list's entry values, e.g. "07"
      // becomes "7"; a non-numeric stored value makes parseInt throw.
      sensorListPreference.setValue(
          Integer.toString(Integer.parseInt(vrSettings.backend.getString(sensorKey))));
      sensorListPreference.setSummary(sensorListPreference.getEntry());
    }

    if (bluetoothDevicePreference != null) {
      List<BluetoothDevice> devicesList = new ArrayList<>();
      if (bluetoothAdapter == null) {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
      }
      if (bluetoothAdapter == null) {
        Log.w(TAG, "No bluetooth support on device.");
      } else {
        Set<BluetoothDevice> results = bluetoothAdapter.getBondedDevices();
        if (results != null) {
          devicesList.addAll(results);
        }
      }
      // The two lists stay index-aligned: names become entries and the matching addresses become
      // entry values.
      List<String> deviceNames = new ArrayList<>();
      List<String> deviceValues = new ArrayList<>();
      // The "none" item comes first with an empty value, so the list never has fewer than one
      // entry and onPreferenceClick can test for length one or less.
      deviceNames.add(getString(R.string.bluetooth_device_none));
      deviceValues.add("");

      for (int i = 0; i < devicesList.size(); i++) {
        BluetoothDevice d = devicesList.get(i);
        // Only bonded devices whose class is a smartphone or a wrist watch are offered.
        int type = d.getBluetoothClass().getDeviceClass();
        // include only smartphones and wrist watches
        if (type == BluetoothClass.Device.PHONE_SMART
            || type == BluetoothClass.Device.WEARABLE_WRIST_WATCH) {
          deviceNames.add(d.getName());
          deviceValues.add(d.getAddress());
        }
      }

      bluetoothDevicePreference.setEntries(
          deviceNames.toArray(new String[deviceNames.size()]));
      bluetoothDevicePreference.setEntryValues(
          deviceValues.toArray(new String[deviceValues.size()]));
      // The summary shows the stored value, which is a device address, or the "none" text while
      // the value is empty.
      bluetoothDevicePreference.setSummary(
          TextUtils.isEmpty(bluetoothDevicePreference.getValue())
              ? getString(R.string.bluetooth_device_none)
              : bluetoothDevicePreference.getValue());
    }

    if (firstListPreference != null) {
      String key = getString(R.string.sdk_library_loading_enabled_key);
      // Each list summary below uses the current configuration value as its default when no
      // explicit choice is stored under the list's key.
      setBooleanListSummary(
          firstListPreference, key, appConfig.isClientSdkLibraryLoadingEnabled());
    }
    if (sixthListPreference != null) {
      String key = getString(R.string.async_reprojection_enabled);
      setBooleanListSummary(
          sixthListPreference,
          key,
          (appConfig.getAsyncReprojectionFlags() & 0x10L) != 0L);
    }
    if (secondListPreference != null) {
      String key = getString(R.string.enable_gvr_lib);
      setBooleanListSummary(secondListPreference, key, appConfig.isGvrPlatformLibraryEnabled());
    }
    if (thirdListPreference != null) {
      String key = getString(R.string.head_tracking_enabled_key);
      setBooleanListSummary(
          thirdListPreference, key, vrSettings.isSupportedByDevice());
    }
    if (fourthListPreference != null) {
      String key = getString(R.string.enable_dashboard_lib);
      setBooleanListSummary(fourthListPreference, key, appConfig.isDashboardEnabled());
    }
    if (fifthListPreference != null) {
      String key = getString(R.string.enable_2d_app_lib);
      setBooleanListSummary(
          fifthListPreference, key, appConfig.resolver.getBoolean("dashboard_2d_app_library_enabled"));
    }
    if (aboutPreference != null) {
      // Without the setup-state flag, the about entry needs a finished setup only when
      // requireSetupForAbout is set; otherwise the helper decides, and a detached fragment leaves
      // the enabled state unchanged.
      if (!FeatureFlags2.useDaydreamSetupState) {
        aboutPreference.setEnabled(
            !FeatureFlags2.requireSetupForAbout || vrSettings.isSetupComplete());
      } else {
        final Activity act = getActivity();
        if (act != null) {
          aboutPreference.setEnabled(DaydreamHelper.isSetupComplete(act));
        }
      }
    }
  }

  /**
   * Stores a tri-state list choice as a boolean key: the empty "default" entry removes the key, so
   * setBooleanListSummary shows the default; "true" stores true and any other text stores false.
   */
  private final void saveListSelection(ListPreference pref, String key, Object newValue) {
    String value = (String) newValue;
    if (TextUtils.isEmpty(value)) {
      preferenceManager.getSharedPreferences().edit().remove(key).apply();
    } else {
      boolean flag = Boolean.parseBoolean(value);
      preferenceManager.getSharedPreferences().edit().putBoolean(key, flag).apply();
    }
    // onPreferenceChange returned false, so the list's own value is set here to keep the shown
    // selection in step.
    pref.setValue(value);
    refreshPreferenceSummaries();
  }

  /**
   * Produces a three-way summary: a stored true shows "on", a stored false shows "off", and with
   * no stored key it shows the default label plus " - " and the default's on or off text.
   */
  private final void setBooleanListSummary(ListPreference pref, String key, boolean defaultValue) {
    String summary;
    if (preferenceManager.getSharedPreferences().contains(key)) {
      summary =
          preferenceManager.getSharedPreferences().getBoolean(key, defaultValue)
              ? getString(R.string.on)
              : getString(R.string.off);
    } else {
      summary =
          getString(R.string.default_preference)
              + " - "
              + (defaultValue ? getString(R.string.on) : getString(R.string.off));
    }
    pref.setSummary(summary);
  }
}
