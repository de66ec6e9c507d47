/*
 * Runs the top-level settings screen. onCreate inflates the list and removes items by feature
 * flag, VR mode support, VrCore presence and boot VR mode, setting each removed field to null so
 * later code skips it. onResume resets the version tap count, refreshes summaries and visibility
 * through updatePreferences(true) and attaches listeners; onPause detaches them. Shared preference
 * changes call updatePreferences(false), which refreshes everything except the current viewer.
 * Clicks open sub-fragments or outside activities, and seven taps on the version item turn on
 * developer mode.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.Preference;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.libraries.social.licenses.LicenseMenuActivity;
import com.google.vr.cardboard.AndroidNCompat;
import com.google.vr.ndk.base.DaydreamApi;
import com.google.vr.sdk.proto.CardboardDevice$DeviceParams;
import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.base.api.VrCoreNotAvailableException;
import com.google.vr.vrcore.base.api.VrCoreUtils;
import com.google.vr.vrcore.settings.VrSettingsActivity;

import java.util.Locale;

public final class VrSettingsHomeFragment extends BaseSettingsFragment
                                      implements SharedPreferences.OnSharedPreferenceChangeListener,
                                                 Preference.OnPreferenceClickListener {
  /* Number of taps on the version item that enables the developer option. */
  private static final int NUM_TAPS = 7;

  /**
   * Set only when updatePreferences runs with reloadParams true, so between resumes it keeps the
   * viewer read in the last onResume.
   */
  private CardboardDevice$DeviceParams currentViewer;
  private Preference cardboardPreference;
  private Preference viewerPreference;
  private Preference controllerPreference;
  private Preference permissionsPreference;
  private Preference updatesPreference;
  private Preference notificationPreference;
  private Preference calibrationPreference;
  private Preference developerPreference;
  private Preference helpPreference;
  private Preference aboutPreference;
  private Preference licensesPreference;
  private Preference licensePreference;
  private Preference versionPreference;

  /**
   * Reset to 0 on each onResume, so the taps must all fall within one visible session.
   */
  private int versionTapCount;
  /**
   * Tracks whether the developer item is currently on screen; false matches its removal in
   * onCreate.
   */
  private boolean developerEnabled = false;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Removes the divider or horizontal line from the list items in this screen.
    View view = getView();
    if (view != null) {
      View list = view.findViewById(android.R.id.list);
      // The instanceof check skips the change when the list view is missing or of another type.
      if (list instanceof ListView) {
        ListView listView = (ListView) list;
        listView.setDivider(null);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((VrCoreApplication) activity.getApplication())
        .eventLogger
        .log(DaydreamEventType.VRCORE_SETTINGS_LAUNCHED);
    // Inflating the XML reads from disk on the main thread; the old StrictMode policy is restored
    // in finally even if inflation throws.
    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
    try {
      addPreferencesFromResource(R.xml.settings_prefs);
    } finally {
      StrictMode.setThreadPolicy(policy);
    }
    cardboardPreference = preferenceManager.findPreference(getResources().getString(R.string.pref_cardboard));
    viewerPreference = preferenceManager.findPreference(getResources().getString(R.string.pref_viewer));
    controllerPreference = preferenceManager.findPreference(getString(R.string.pref_controllers));
    notificationPreference = preferenceManager.findPreference(getString(R.string.pref_notification));
    permissionsPreference = preferenceManager.findPreference(getString(R.string.pref_permissions));
    updatesPreference = preferenceManager.findPreference(getString(R.string.pref_updates));
    calibrationPreference = preferenceManager.findPreference(getString(R.string.pref_calibration));
    developerPreference = preferenceManager.findPreference(getString(R.string.pref_developer));
    versionPreference = preferenceManager.findPreference(getString(R.string.pref_version));
    aboutPreference = preferenceManager.findPreference(getString(R.string.pref_about));
    licensesPreference = preferenceManager.findPreference(getString(R.string.pref_licenses));
    // The about and OS license listeners are set once here and are not touched by onPause or
    // onResume.
    aboutPreference.setOnPreferenceClickListener(this);

    try {
      // If VrCore is not available, the version item keeps its XML summary and the error is only
      // logged.
      versionPreference.setSummary(VrCoreUtils.getVrCoreVersionName(activity));
    } catch (VrCoreNotAvailableException vre) {
        Log.e("VrSettingsFragment", "Error: VrCore not available, cannot set version name.");
    }

    helpPreference = preferenceManager.findPreference(getString(R.string.pref_help));
    licensePreference = preferenceManager.findPreference(getString(R.string.pref_os_licenses));
    licensePreference.setOnPreferenceClickListener(this);

    // About and licenses start hidden; only the boot VR branch below adds them back.
    getPreferenceScreen().removePreference(aboutPreference);
    getPreferenceScreen().removePreference(licensesPreference);

    // The calibration item stays only when BuildConfig.FEATURE_CALIBRATION is on.
    if (calibrationPreference != null && !BuildConfig.FEATURE_CALIBRATION) {
      getPreferenceScreen().removePreference(calibrationPreference);
      calibrationPreference = null;
    }

    // Hide the developer option; it is added back once development is enabled.
    getPreferenceScreen().removePreference(developerPreference);

    // Remove cardboard permissions preference if VR mode is not supported.
    if (!AndroidNCompat.isVrModeSupported(activity)) {
      if (cardboardPreference != null) {
        getPreferenceScreen().removePreference(cardboardPreference);
        cardboardPreference = null;
      }
      if (notificationPreference != null) {
        getPreferenceScreen().removePreference(notificationPreference);
        notificationPreference = null;
      }
    }

    // Without VrCore, hide the controller, permissions and updates items.
    if (! isVrCoreInstalled()) {
      // Each removal checks for null, because an earlier branch may already have removed the item;
      // the boot VR branch relies on the same checks.
      if (controllerPreference != null) {
        getPreferenceScreen().removePreference(controllerPreference);
        controllerPreference = null;
      }

      if (permissionsPreference != null) {
        getPreferenceScreen().removePreference(permissionsPreference);
        permissionsPreference = null;
      }

      if (updatesPreference != null) {
        getPreferenceScreen().removePreference(updatesPreference);
        updatesPreference = null;
      }
    }

    // In boot VR, hide the permissions, notification and viewer items and show the about items.
    if (DaydreamHelper.isBootVr)
    {
      if (permissionsPreference != null) {
        getPreferenceScreen().removePreference(permissionsPreference);
        permissionsPreference = null;
      }
      if (notificationPreference != null) {
        getPreferenceScreen().removePreference(notificationPreference);
        notificationPreference = null;
      }
      if (viewerPreference != null) {
        getPreferenceScreen().removePreference(viewerPreference);
        viewerPreference = null;
      }
      if (aboutPreference != null) {
        getPreferenceScreen().addPreference(aboutPreference);
        // The licenses item is added together with about, assuming it was found in the XML.
        getPreferenceScreen().addPreference(licensesPreference);
      }
    }

    int sdkVersion = Build.VERSION.SDK_INT;
  }

  @Override
  public void onPause() {
    if (viewerPreference != null) {
      viewerPreference.setOnPreferenceClickListener(null);
    }
    // The version and help items are used without null checks, so the XML must define them.
    versionPreference.setOnPreferenceClickListener(null);
    if (cardboardPreference != null) {
      cardboardPreference.setOnPreferenceClickListener(null);
    }
    if (controllerPreference != null) {
      controllerPreference.setOnPreferenceClickListener(null);
    }
    if (notificationPreference != null) {
      notificationPreference.setOnPreferenceClickListener(null);
    }
    if (calibrationPreference != null) {
      calibrationPreference.setOnPreferenceClickListener(null);
    }

    if (developerPreference != null) {
      developerPreference.setOnPreferenceClickListener(null);
    }
    helpPreference.setOnPreferenceClickListener(null);
    // Unregistered before super.onPause, matching registration in onResume, so no preference
    // change triggers updatePreferences while paused.
    preferenceManager.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    super.onPause();
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    VrSettingsActivity vrSettingsActivity = this.activity;
    if (vrSettingsActivity == null) {
      return false;
    }

    if (preference == viewerPreference) {
      vrSettingsActivity.showFragment(new DeviceParamsFragment(), "VrSettingsDeviceParamsF");
      return true;
    } else if (preference == versionPreference && !developerEnabled) {
      ++versionTapCount;
      // Taps 1 to 6 only count; at 7 the development flag is written and updatePreferences(false)
      // then shows the developer item if the flag reads as enabled. Any further tap before that
      // repeats the write.
      if (versionTapCount >= NUM_TAPS) {
        VrSettings settings = this.vrSettings;
        settings.backend.setBoolean(
            settings.context.getResources().getString(R.string.pref_development_enabled), true);
        updatePreferences(false);
        Toast.makeText(vrSettingsActivity, getString(R.string.toast_developer_enabled), Toast.LENGTH_SHORT).show();
      }
    } else if (preference == controllerPreference) {
        vrSettingsActivity.showFragment(new VrSettingsControllerFragment(), "VrSettingsControllerFragment");
        return true;
    } else if (preference == notificationPreference) {
        vrSettingsActivity.showFragment(new NotificationFragment(), "VrSettingsNotificationFragment");
        return true;
    } else if (preference == calibrationPreference) {
      // The API object is closed in finally even if launching throws; a missing calibration
      // activity is only logged, and the click counts as handled either way.
      try {
        DaydreamApi daydreamApi = DaydreamApi.create(getActivity());
        try {
          daydreamApi.launchInVr(new ComponentName(getActivity().getPackageName(), "com.google.vr.vrcore.modules.calibration.CalibrationActivity"));
        } finally {
          daydreamApi.close();
        }
      } catch (ActivityNotFoundException ex) {
        Log.e("VrSettingsFragment", "Error: cannot launch calibration app. ", ex);
      }
      return true;
    } else if (preference == developerPreference) {
      vrSettingsActivity.showFragment(new DeveloperSettingsFragment(), "VrSettingsDeveloperFragment");
      return true;
    } else if (preference == licensePreference) {
      vrSettingsActivity.startActivity(new Intent(vrSettingsActivity, LicenseMenuActivity.class));
      return true;
    } else if (preference == helpPreference) {
      String helpUrl;
      // The help page depends on the viewer read at the last resume; a null viewer goes to
      // whatever isDaydreamViewer returns for it.
      if (!DaydreamHelper.isDaydreamViewer(currentViewer)) {
        helpUrl = "https://support.google.com/cardboard";
      } else {
        helpUrl = "https://support.google.com/daydream?p=daydream_help_menu";
      }
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(helpUrl));

      try {
        vrSettingsActivity.startActivity(intent);
      } catch (ActivityNotFoundException ex) {
        Log.e("VrSettingsFragment", "Error: cannot launch help center. ", ex);
      }
      return true;
    } else if (preference == cardboardPreference) {
      // The permissions action is chosen by viewer type and limited to this app's own package by
      // setPackage.
      String permissionsIntentFilter = DaydreamHelper.isDaydreamViewer(currentViewer)
          ? "com.google.intent.action.vr.DAYDREAM_PERMISSIONS"
          : "com.google.intent.action.vr.VR_PERMISSIONS";
      Intent intent = new Intent(permissionsIntentFilter);
      intent.setPackage(vrSettingsActivity.getPackageName());
      try {
        vrSettingsActivity.startActivity(intent);
      } catch (ActivityNotFoundException ex) {
        Log.e("VrSettingsFragment", "Cannot launch permissions screen. ", ex);
      }
      return true;
    } else if (preference == aboutPreference) {
      // Show the about activity.
      Intent intent = new Intent("com.google.android.apps.vr.home.settings.DAYDREAM_ABOUT_SETTINGS");
      // The about screen is sent to a fixed package; if it is not installed, the error is logged
      // and the click still counts as handled.
      intent.setPackage("com.google.android.vr.home");
      try {
        vrSettingsActivity.startActivity(intent);
      } catch (ActivityNotFoundException ex) {
        Log.e("VrSettingsFragment", "Cannot launch about screen. ", ex);
      }
      return true;
    }
    // Unmatched clicks, including version taps, return false and get the framework's default
    // handling.
    return false;
  }

  @Override
  public void onResume() {
    super.onResume();
    versionTapCount = 0;
    // Reloads the viewer first, so the listeners attached below see current visibility and
    // currentViewer.
    updatePreferences(true);
    if (viewerPreference != null) {
      viewerPreference.setOnPreferenceClickListener(this);
    }
    versionPreference.setOnPreferenceClickListener(this);
    if (cardboardPreference != null) {
      cardboardPreference.setOnPreferenceClickListener(this);
    }
    if (controllerPreference != null) {
      controllerPreference.setOnPreferenceClickListener(this);
    }
    if (notificationPreference != null) {
      notificationPreference.setOnPreferenceClickListener(this);
    }
    if (calibrationPreference != null) {
      calibrationPreference.setOnPreferenceClickListener(this);
    }
    if (developerPreference != null) {
      // The developer listener is attached only when development is enabled; updatePreferences
      // also attaches or detaches it when that state changes.
      if (vrSettings.isDevelopmentEnabled()) {
        developerPreference.setOnPreferenceClickListener(this);
      }
    }
    helpPreference.setOnPreferenceClickListener(this);
    preferenceManager.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Leaves currentViewer as it is; only onResume reads the viewer again.
    updatePreferences(false);
  }

  /**
   * Updates the individual preference items with the latest values.
   */
  private void updatePreferences(boolean reloadParams) {
    VrSettingsActivity vrSettingsActivity = this.activity;
    // Shared preference callbacks can arrive with no activity attached; nothing is updated then.
    if (vrSettingsActivity == null) {
      return;
    }
    vrSettingsActivity.setTitle(getString(R.string.title_settings));

    // If reloading params, set the new viewer as the current selected device.
    if (reloadParams) {
      CardboardDevice$DeviceParams deviceParams = vrSettings.getDeviceParams();
      currentViewer = deviceParams;

      // Set the summary of the Viewer preference to the current Viewer so that the selected
      // viewer name is always updated.
      if (viewerPreference != null) {
        // A null viewer shows the no-viewer summary instead of a vendor and model name.
        String viewerName = deviceParams == null
            ? getString(R.string.summary_no_viewer) : DaydreamHelper.getDeviceParamsDisplayedName(deviceParams.getVendor(), deviceParams.getModel());
        viewerPreference.setSummary(viewerName);
      }
    }

    // Show the permissions item only while permissions are missing.
    if (cardboardPreference != null) {
      // The item is shown only while something is missing: e.g. 2 missing general permissions plus
      // 1 for the other viewer type give 3, which is passed as num_missing; at 0 the item is
      // removed.
      int disabledPermissions = SettingsHelper.countMissingPermissions(vrSettingsActivity);
      if (DaydreamHelper.isDaydreamViewer(currentViewer)) {
        disabledPermissions += DaydreamPermissions.countMissingPermissions(vrSettingsActivity);
      }
      if (disabledPermissions > 0) {
          getPreferenceScreen().addPreference(cardboardPreference);
          cardboardPreference.setSummary(AnimationCallback.formatString(vrSettingsActivity,
              R.string.summary_permissions_card,
              new Object[] {"num_missing", disabledPermissions}));
      } else {
          getPreferenceScreen().removePreference(cardboardPreference);
      }
    }

    if (controllerPreference != null) {
      // Enables the controllers option only if the Viewer is Daydream.
      controllerPreference.setEnabled(DaydreamHelper.isDaydreamViewer(currentViewer));
      String controllerInfo = VrSettingsControllerFragment.getDeviceSummary(vrSettingsActivity, vrSettings, currentViewer);
      controllerPreference.setSummary(controllerInfo);
    }

      if (notificationPreference != null) {
          // Legacy mode on shows summary_notification_disabled; off shows
          // summary_notification_enabled.
          if (vrSettings.isLegacyModeEnabled()) {
              notificationPreference.setSummary(getResources().getString(R.string.summary_notification_disabled));
          } else {
              notificationPreference.setSummary(getResources().getString(R.string.summary_notification_enabled));
          }
      }

    // Shows or hides the developer option in the settings screen.
    if (developerPreference != null) {
      boolean developerEnabledPref = vrSettings.isDevelopmentEnabled();
      // Acts only when the stored flag differs from what is on screen, so repeated calls do not
      // add the item again or reattach its listener.
      if (developerEnabled != developerEnabledPref) {
        if (!developerEnabledPref) {
          getPreferenceScreen().removePreference(developerPreference);
          developerPreference.setOnPreferenceClickListener(null);
        } else {
          getPreferenceScreen().addPreference(developerPreference);
          developerPreference.setOnPreferenceClickListener(this);
        }
        developerEnabled = developerEnabledPref;
      }
    }

    // Removes the Updates item when no home package can handle it.
    if (updatesPreference != null) {
      Intent updatesIntent = null;
      String homePackage =
          DaydreamHelper.findEnabledHomePackage(vrSettingsActivity);
      // The updates intent is kept only if a home package is found and an activity in it resolves
      // the action; in every other case the item is removed from the screen.
      if (homePackage != null) {
        Intent candidate = new Intent(
            "com.google.android.apps.vr.home.settings.DAYDREAM_UPDATES_SETTINGS");
        candidate.setPackage(homePackage);
        // Verify that this intent can be handled.
        if (candidate.resolveActivityInfo(vrSettingsActivity.getPackageManager(), 0) != null) {
          updatesIntent = candidate;
        }
      }

      if (updatesIntent == null) {
        getPreferenceScreen().removePreference(updatesPreference);
      } else {
        updatesPreference.setIntent(updatesIntent);
      }
    }


    // Input method settings are only available for Daydream viewers; when the input app is
    // missing, link to its Play Store page instead.
    if (permissionsPreference != null) {
      boolean isDaydream = DaydreamHelper.isDaydreamViewer(currentViewer);
      permissionsPreference.setEnabled(isDaydream);
      if (isDaydream) {
        Intent inputIntent = DaydreamHelper.findVerifiedInputSettingsIntent(vrSettingsActivity);
        // With no verified input settings activity, the item links to the input method's store
        // page and shows the update summary instead.
        if (inputIntent == null) {
          inputIntent = new Intent(Intent.ACTION_VIEW);
          inputIntent.setData(Uri.parse(
              "market://details?id=com.google.android.vr.inputmethod"));
          permissionsPreference.setSummary(
              R.string.momentum_layout_summary_help_menu_update);
        } else {
          permissionsPreference.setSummary(
              R.string.momentum_layout_summary_help_info_needed);
        }
        permissionsPreference.setIntent(inputIntent);
      } else {
        // Viewers that isDaydreamViewer rejects get the item disabled with the general help
        // summary and keep whatever intent it already had.
        permissionsPreference.setSummary(getString(R.string.momentum_layout_summary_help));
      }
    }
  }

}
