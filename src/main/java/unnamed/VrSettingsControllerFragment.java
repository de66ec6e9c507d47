/*
 * Settings screen for the Daydream controller. onCreate loads the XML and looks up the device
 * summary, mode and permissions preferences. onResume refreshes the summaries, then registers for
 * shared-preference changes and permission clicks; onPause removes both, so refreshes only run
 * while the screen is visible. Clicking the permissions entry starts pairing when permissions are
 * held. Otherwise it opens the permissions screen, and that screen's result retries pairing once.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.text.TextUtils;
import android.util.Log;

import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;

public final class VrSettingsControllerFragment extends BaseSettingsFragment implements SharedPreferences.OnSharedPreferenceChangeListener,
    Preference.OnPreferenceClickListener
{
  private CardboardDevice$DeviceParams deviceParams;
  private Preference summaryPreference;
  private ListPreference modePreference;
  private Preference permissionsPreference;

  /**
   * Picks one of four summaries. A non-Daydream viewer gives "not supported" whatever the drivers.
   * A viewer with no first driver gives "none". A first driver with no default driver gives
   * "driver only", and with both drivers it gives the full summary.
   */
  static String getDeviceSummary(Context context, VrSettings settings, CardboardDevice$DeviceParams deviceParams)
  {
    String firstDriver = settings.getFirstDriver();
    String defaultDriver = settings.getDefaultDriver();
    String summary = context.getString(R.string.pref_controller_device_summary_none);
    if (!DaydreamHelper.isDaydreamViewer(deviceParams)) {
      summary = context.getString(R.string.pref_daydream_not_supported_summary);
    } else if (!TextUtils.isEmpty(firstDriver)) {
      if (TextUtils.isEmpty(defaultDriver)) {
        summary = context.getString(R.string.pref_controller_device_summary_driver_only, firstDriver);
      } else {
        summary = context.getString(R.string.pref_controller_device_summary, firstDriver, defaultDriver);
      }
    }
    return summary;
  }

  private final void launchPairing(boolean requestPermissions)
  {
    // All three permission checks must pass before pairing can start; any one failing leads to the
    // permissions branch.
    if (DaydreamPermissions.checkPermission(activity, 1)
        && DaydreamPermissions.checkPermission(activity, 2)
        && DaydreamPermissions.checkPermission(activity, 3)) {
      Intent pairControllerPreferencesIntent = new Intent("com.google.intent.action.vr.controller.PAIR_NEW");
      // setPackage limits the intent to activities in this app.
      pairControllerPreferencesIntent.setPackage(activity.getPackageName());
      try {
        activity.startActivity(pairControllerPreferencesIntent);
      } catch (ActivityNotFoundException e) {
        Log.e("VrSettingsControllerFragment", "Cannot launch pairing screen. ", e);
      }
    } else if (requestPermissions) {
      Intent permissionSettingsIntent = new Intent("com.google.intent.action.vr.DAYDREAM_PERMISSIONS");
      permissionSettingsIntent.setPackage(activity.getPackageName());
      try {
        // Request code 7345 is what onActivityResult matches to retry pairing.
        startActivityForResult(permissionSettingsIntent, 7345);
      } catch (ActivityNotFoundException e) {
        Log.e("VrSettingsControllerFragment", "Cannot launch permissions screen. ", e);
      }
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (requestCode == 7345) {
      // Retries with false so that, if permissions are still missing, the permissions screen is
      // not opened again, which avoids a loop.
      launchPairing(false);
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.daydream_settings_pc_fragment);

    // These lookups must succeed; onResume, onPause and refreshSummaries use the results without
    // null checks.
    summaryPreference = preferenceManager.findPreference(getString(R.string.pref_key_controller_device));
    modePreference = (ListPreference) preferenceManager.findPreference(getString(R.string.pkey_controller_mode));
    permissionsPreference = preferenceManager.findPreference(getString(R.string.pref_key_controller_permissions));
  }

  @Override
  public final void onPause()
  {
    preferenceManager.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    permissionsPreference.setOnPreferenceClickListener(null);
    super.onPause();
  }

  @Override
  public final boolean onPreferenceClick(Preference preference)
  {
    // Checks activity because launchPairing uses it straight away; any other preference is left to
    // default handling by returning false.
    if (activity != null && preference == permissionsPreference) {
      launchPairing(true);
      return true;
    }
    return false;
  }

  @Override
  public final void onResume()
  {
    super.onResume();
    refreshSummaries();
    preferenceManager.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    permissionsPreference.setOnPreferenceClickListener(this);
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
  {
    refreshSummaries();
  }

  private final void refreshSummaries()
  {
    activity.setTitle(getString(R.string.pref_header_controller));
    // Device params are fetched again on every refresh, so a change to the viewer shows up in the
    // summary.
    deviceParams = vrSettings.getDeviceParams();
    String deviceSummary = getDeviceSummary(activity, vrSettings, deviceParams);
    summaryPreference.setSummary(deviceSummary);
    Preference testPreference = findPreference(getString(R.string.pref_key_controller_test));
    // Once the test entry has been removed from the screen, later refreshes find nothing here, and
    // the null check skips it.
    if (testPreference != null) {
      if (FeatureFlags2.featureEnabled) {
        testPreference.setEnabled(!TextUtils.isEmpty(vrSettings.getFirstDriver()));
      } else {
        getPreferenceScreen().removePreference(testPreference);
      }
    }
    // The mode is written as a decimal string to match the list's values; getEntry then gives the
    // label for that value as the summary.
    modePreference.setValue(Integer.toString(vrSettings.getControllerMode()));
    modePreference.setSummary(modePreference.getEntry());
  }
}
