/*
 * Drives the main settings list. It shows the pairing, controller, input, notification, version
 * and developer entries and routes taps on them. onCreate finds each preference and removes the
 * ones this device cannot use, setting their fields to null. refreshPreferences then fills
 * summaries and enabled states, reading device params again only when asked to. onResume resets
 * the tap counter, refreshes with a fresh params read and attaches the listeners that onPause
 * detaches. Pairing may first launch a permission request whose result, handled in
 * onActivityResult, starts the pairing activity. Tapping the version entry MAX_TAP_COUNT times
 * stores a flag that lets refreshPreferences add the developer entry.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.util.Log;
import android.widget.Toast;

import com.google.android.libraries.social.licenses.LicenseMenuActivity;
import com.google.vr.cardboard.AndroidNCompat;
import com.google.vr.libraries.qrcode.QrCodeScanner;
import com.google.vr.ndk.base.DaydreamUtils;
import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.base.api.VrCoreNotAvailableException;
import com.google.vr.vrcore.base.api.VrCoreUtils;
import com.google.vr.vrcore.settings.PermissionsHelperActivity;
import com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$DeviceParams;

/**
 * Fragment class for the main settings page.
 *
 * <p>This fragment provides the UI and logic to show the Cardboard/Daydream status, as well as
 * allow access to other settings pages for notifications and general app management
 * (controller etc.).
 */
public class MainSettingsFragment extends SettingsFragment implements
    SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {
  /**
   * Log tag shared with DeveloperSettingsFragment.
   */
  static final String TAG = MainSettingsFragment.class.getSimpleName();
  private static final int MAX_TAP_COUNT = 7;
  /**
   * The two request codes must differ so that onActivityResult can tell pairing results from
   * permission results.
   */
  private static final int AUTHENTICATION_REQUEST_CODE = 1234;
  private static final int PERMISSION_REQUEST_CODE = 1235;
  private Preference vrModePref;
  private Preference pairDevicePref;
  private Preference controllerPref;
  private Preference daydreamInputPref;
  private Preference developerPref;
  private Preference helpPref;
  private Preference licensesPref;
  private Preference notificationsPref;
  private Preference versionPref;
  /**
   * Set only by refreshPreferences(true). It is null before the first resume and whenever the
   * provider returns null. It is also read when choosing the help link.
   */
  private CardboardDevice$DeviceParams deviceParams;
  /**
   * Reset to 0 on each resume, so all unlock taps must happen during one resumed period.
   */
  private int tapCount;
  // Tracks whether the developer preference is currently shown, to add/remove it only on change.
  private boolean developerEnabled = false;

  /**
   * true reads the params again and updates the pairing summary. false keeps the cached params;
   * preference changes and the tap unlock use false.
   */
  private void refreshPreferences(boolean deviceParamsChanged) {
    // Also guards calls that arrive from the preference listener after the activity is gone.
    if (this.activity == null) {
      return;
    }
    this.activity.setTitle(this.getString(StringResources.mainTitle));

    if (deviceParamsChanged) {
      this.deviceParams = this.settingsStore.paramsProvider.readDeviceParams();
      // A null params object means nothing is paired, so the no-device name is shown.
      String deviceModel = deviceParams == null
          ? this.getString(StringResources.noDeviceName)
          : deviceParams.getModel();
      this.pairDevicePref.setSummary(deviceModel);
    }

    if (vrModePref != null) {
      // The VR mode entry is shown only while some permission is missing, and it is added or
      // removed on every refresh. For example, 2 missing permissions gives a summary formatted
      // with num_missing set to 2.
      int numPermissionsMissing =
          SpecialPermissions.countMissingPermissions(this.activity);
      if (numPermissionsMissing > 0) {
        this.getPreferenceScreen().addPreference(vrModePref);
        vrModePref.setSummary(AnimationCallback.formatString(this.activity,
            StringResources.permissionsMissingSummary,
            new Object[] {"num_missing", numPermissionsMissing}));
      } else {
        this.getPreferenceScreen().removePreference(vrModePref);
      }
    }

    if (controllerPref != null) {
      // Enabled only for params that pass isDaydreamViewer. The summary comes from the same
      // builder the controller screen uses.
      controllerPref.setEnabled(DaydreamUtils.isDaydreamViewer(deviceParams));
      String deviceSummary =
          ControllerSettingsFragment.getDeviceSummary(
              this.activity, this.settingsStore, this.deviceParams);
      controllerPref.setSummary(deviceSummary);
    }

    if (notificationsPref != null) {
      if (settingsStore.isUserPrefEnabled()) {
        notificationsPref.setSummary(getResources().getString(StringResources.notificationsOn));
      } else {
        notificationsPref.setSummary(getResources().getString(StringResources.notificationsOff));
      }
    }

    // developerEnabled starts false and onCreate removed developerPref, so the entry is added the
    // first time the flag is found set and removed when it is cleared. Comparing first means each
    // add or remove runs once per change.
    boolean devFlagEnabled = settingsStore.isDeviceFlagSet();
    if (developerEnabled != devFlagEnabled) {
      if (devFlagEnabled) {
        getPreferenceScreen().addPreference(developerPref);
      } else {
        getPreferenceScreen().removePreference(developerPref);
      }
      developerEnabled = devFlagEnabled;
    }

    if (daydreamInputPref != null) {
      boolean isDaydreamViewer = DaydreamUtils.isDaydreamViewer(deviceParams);
      daydreamInputPref.setEnabled(isDaydreamViewer);

      // With a viewer, the entry opens the keyboard settings when an intent for them exists.
      // Otherwise it falls back to a view intent for the input method's listing and says it needs
      // installing.
      if (isDaydreamViewer) {
        Intent settingsIntent = DaydreamHomeUtils.createKeyboardSettingsIntent(this.activity);
        if (settingsIntent == null) {
          settingsIntent = new Intent(Intent.ACTION_VIEW);
          settingsIntent.setData(Uri.parse(
              "market://details?id=com.google.android.vr.inputmethod"));
          daydreamInputPref.setSummary(StringResources.inputMethodInstallSummary);
        } else {
          daydreamInputPref.setSummary(StringResources.inputMethodInstalledSummary);
        }
        daydreamInputPref.setIntent(settingsIntent);
      } else {
        daydreamInputPref.setSummary(this.getString(StringResources.notDaydreamSummary));
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Logs an event each time the screen is created.
    VrCoreApplication.fromApplication(this.activity.getApplication())
        .componentRegistry
        .logEvent(7200);

    addPreferencesFromResource(AnimatorRes.mainSettings);

    vrModePref = this.preferenceManager.findPreference(
        getResources().getString(StringResources.vrModeKey));

    pairDevicePref = this.preferenceManager.findPreference(
        getResources().getString(StringResources.pairDeviceKey));

    this.controllerPref = this.preferenceManager.findPreference(
        this.getString(StringResources.controllerKey));

    this.notificationsPref = this.preferenceManager.findPreference(
        this.getString(StringResources.notificationsKey));

    daydreamInputPref = this.preferenceManager.findPreference(
        this.getString(StringResources.daydreamInputKey));

    this.developerPref = this.preferenceManager.findPreference(
        this.getString(StringResources.developerKey));

    this.versionPref = this.preferenceManager.findPreference(
        this.getString(StringResources.versionKey));
    // Without VR core the version summary stays unset and only an error is logged.
    try {
      this.versionPref.setSummary(VrCoreUtils.getVrCoreVersionName(this.activity));
    } catch (VrCoreNotAvailableException e) {
      Log.e(TAG, "Error: VrCore not available, cannot set version name.");
    }

    this.helpPref = this.preferenceManager.findPreference(
        this.getString(StringResources.helpKey));

    this.licensesPref = this.preferenceManager.findPreference(
        this.getString(StringResources.licensesKey));
    // Unlike the other listeners, this one is set once here and is not cleared in onPause.
    this.licensesPref.setOnPreferenceClickListener(this);

    // Developer settings should be hidden by default.
    this.getPreferenceScreen().removePreference(this.developerPref);

    // Remove VR mode settings if VR mode is unsupported
    if (!AndroidNCompat.isVrModeSupported(activity)) {
      // Without platform VR mode support, the VR mode and notification entries are removed and
      // nulled, so refresh and listener setup skip them.
      if (vrModePref != null) {
        getPreferenceScreen().removePreference(vrModePref);
        vrModePref = null;
      }
      if (notificationsPref != null) {
        getPreferenceScreen().removePreference(notificationsPref);
        notificationsPref = null;
      }
    }

    // Remove Daydream specific settings if Daydream is unsupported
    if (!isDaydreamPhone()) {
      // On a phone that fails isDaydreamPhone, the controller and input entries are removed and
      // nulled in the same way.
      if (controllerPref != null) {
        getPreferenceScreen().removePreference(controllerPref);
        controllerPref = null;
      }
      if (daydreamInputPref != null) {
        getPreferenceScreen().removePreference(daydreamInputPref);
        daydreamInputPref = null;
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    this.tapCount = 0;
    // true forces a fresh params read, so a pairing completed in another activity shows up when
    // the user returns.
    this.refreshPreferences(true);
    this.pairDevicePref.setOnPreferenceClickListener(this);
    this.versionPref.setOnPreferenceClickListener(this);
    if (this.controllerPref != null) {
      this.controllerPref.setOnPreferenceClickListener(this);
    }
    if (this.notificationsPref != null) {
      this.notificationsPref.setOnPreferenceClickListener(this);
    }
    if (this.developerPref != null) {
      // The listener is attached only when the developer flag is already set at resume time.
      if (this.settingsStore.isDeviceFlagSet()) {
        this.developerPref.setOnPreferenceClickListener(this);
      }
    }
    this.helpPref.setOnPreferenceClickListener(this);
    this.preferenceManager.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
  }

  @Override
  public void onPause() {
    this.pairDevicePref.setOnPreferenceClickListener(null);
    this.versionPref.setOnPreferenceClickListener(null);
    if (this.controllerPref != null) {
      this.controllerPref.setOnPreferenceClickListener(null);
    }
    if (this.notificationsPref != null) {
      this.notificationsPref.setOnPreferenceClickListener(null);
    }
    if (this.developerPref != null) {
      this.developerPref.setOnPreferenceClickListener(null);
    }
    this.helpPref.setOnPreferenceClickListener(null);
    this.preferenceManager.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    super.onPause();
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    if (this.activity == null) {
      return false;
    }
    if (preference == this.pairDevicePref) {
      // If the permissions are missing, request them first; the pairing intent is retried
      // in onActivityResult.
      if (!PermissionUtils.hasStoragePermissions(this.activity)) {
        startActivityForResult(
            PermissionsHelperActivity.createStartIntent(
                this.activity, PermissionUtils.storagePermissions,
                this.getString(StringResources.storagePermissionRationale)),
            PERMISSION_REQUEST_CODE);
        return true;
      }
      // The pairing intent comes from the preference definition, and its result arrives under
      // AUTHENTICATION_REQUEST_CODE.
      startActivityForResult(
          preference.getIntent(), AUTHENTICATION_REQUEST_CODE);
      return true;
    } else if (preference == this.versionPref) {
      if (this.developerEnabled) {
        // No-op if the developer enabled is already true.
        return false;
      }
      // Example: with MAX_TAP_COUNT at 7, taps one to six only count. The seventh tap stores the
      // flag, refreshes so the developer entry can be added once isDeviceFlagSet reports true, and
      // shows a toast. Further taps return early once developerEnabled is true.
      this.tapCount += 1;
      // User taps the version preference multiple times to trigger showing developer options.
      if (this.tapCount >= MAX_TAP_COUNT) {
        SettingsStore store = this.settingsStore;
        // apply updates the in-memory preferences at once and writes to disk later. The write also
        // fires onSharedPreferenceChanged, which refreshes a second time.
        store.sharedPreferences.edit().putBoolean(
            store.appContext.getResources().getString(StringResources.developerOptionsShownKey),
            true).apply();
        this.refreshPreferences(false);
        Toast.makeText(
                this.activity,
                this.getString(StringResources.developerModeEnabledToast), Toast.LENGTH_SHORT)
            .show();
      }
      // Every version tap returns false and leaves default handling in place.
      return false;
    } else if (preference == this.controllerPref) {
      // Each sub-screen is a new fragment shown under a fixed tag.
      this.activity.showFragment(new ControllerSettingsFragment(), "VrSettingsControllerFragment");
      return true;
    } else if (preference == this.notificationsPref) {
      activity.showFragment(new NotificationSettingsFragment(),
          "VrSettingsNotificationFragment");
      return true;
    } else if (preference == this.developerPref) {
      activity.showFragment(new DeveloperSettingsFragment(),
          "VrSettingsDeveloperFragment");
      return true;
    } else if (preference == this.licensesPref) {
      this.activity.startActivity(new Intent(this.activity, LicenseMenuActivity.class));
      return true;
    } else if (preference == this.helpPref) {
      // Launch help center URL.
      String url = DaydreamUtils.isDaydreamViewer(this.deviceParams)
          ? "https://support.example/daydream?p=daydream_help_menu"
          : "https://support.example/cardboard";
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      // When no app can open the help page, the error is logged and the tap still counts as
      // handled.
      try {
        this.activity.startActivity(intent);
      } catch (ActivityNotFoundException e) {
        Log.e(TAG, "Error: cannot launch help center. ", e);
      }
      return true;
    }
    // Clicks on any other preference are not handled here.
    return false;
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // A stored change does not read the device params again, so the cached params are used.
    this.refreshPreferences(false);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (this.activity == null) {
      return;
    }
    // Only the pairing result is checked for RESULT_OK. The permission request result starts
    // pairing whatever its result code.
    if (requestCode == AUTHENTICATION_REQUEST_CODE) {
      if (resultCode == Activity.RESULT_OK) {
        // The paired viewer name is read from a string extra on the returned intent and passed to
        // the confirmation dialog.
        String pairedViewerName =
            data.getStringExtra("com.google.vr.cardboard.paperscope.carton.EXTRA_PAIRED_VIEWER_NAME");
        QrCodeScanner.showConfirmationDialog(this.activity, pairedViewerName);
      }
    } else if (requestCode == PERMISSION_REQUEST_CODE) {
      // Retry starting intent.
      startActivityForResult(pairDevicePref.getIntent(), AUTHENTICATION_REQUEST_CODE);
    }
  }
}
