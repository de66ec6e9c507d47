/*
 * Builds the developer settings screen and guards changes to the chosen Bluetooth device. onCreate
 * finds each preference and removes those the platform or build flags rule out, setting each
 * removed field to null so every later step checks for null. refresh fills the device list from
 * bonded Bluetooth devices and syncs the sensor and developer switches. It runs on resume and on
 * every shared preference change. Choosing a non-empty device first shows a confirmation dialog
 * and rejects the change; ConfirmChangeListener then sets changeConfirmed, writes the value and
 * refreshes.
 */
package unnamed;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.text.TextUtils;
import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Fragment class for the developer settings screen.
 */
public final class DeveloperSettingsFragment extends SettingsFragment implements
    SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceChangeListener,
    Preference.OnPreferenceClickListener {
  private CheckBoxPreference cardboardPref;
  private CheckBoxPreference sensorPref;
  private CheckBoxPreference debugPref;
  private CheckBoxPreference profilePref;
  /**
   * Package-visible so ConfirmChangeListener and BluetoothSettingsClickListener can read it. It is
   * null once onCreate has removed it.
   */
  ListPreference bluetoothDevicePref;
  private EditTextPreference customParamsPref;
  private Preference developerPref;

  // Used to get Bluetooth Adapter, so that we can get a list of paired devices.
  private BluetoothAdapter bluetoothAdapter;
  /**
   * Created once in onCreate and reused for every dialog, so a title or button set for one dialog
   * is still set on the next dialog built from it.
   */
  private AlertDialog.Builder dialogBuilder;
  /**
   * Set only by ConfirmChangeListener and cleared only in onCreate. While it is true,
   * onPreferenceChange accepts device choices without asking.
   */
  boolean changeConfirmed;

  final void refresh() {
    this.activity.setTitle(this.getString(StringResources.developerTitle));

    // Get list of paired Bluetooth devices.
    if (bluetoothDevicePref != null) {
      List<BluetoothDevice> bluetoothDevices = new ArrayList<>();
      // The adapter is looked up once and cached. A null result is looked up again on the next
      // refresh.
      if (bluetoothAdapter == null) {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
      }
      if (bluetoothAdapter == null) {
        // Bluetooth isn't supported in this device.
        Log.w(MainSettingsFragment.TAG, "No bluetooth support on device.");
      } else {
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        // A null set is treated as no paired devices, which leaves only the none entry.
        if (pairedDevices != null) {
          bluetoothDevices.addAll(pairedDevices);
        }
      }

      // Add each device to the Bluetooth Device settings page.
      List<String> deviceNames = new ArrayList<>();
      List<String> deviceAddresses = new ArrayList<>();
      // Index 0 is always the none entry with an empty address, so the entries array has at least
      // one element. onPreferenceClick treats a length of 1 or less as having no paired device.
      deviceNames.add(getString(StringResources.noneLabel));
      deviceAddresses.add("");
      for (BluetoothDevice device : bluetoothDevices) {
        // Only bonded devices whose class equals one of the two values below are offered; all
        // other bonded devices are skipped.
        int majorDeviceClass = device.getBluetoothClass().getDeviceClass();
        // Only smartphones (524) and wrist watches (1796) are listed.
        if (majorDeviceClass == 524
            || majorDeviceClass == 1796) {
          deviceNames.add(device.getName());
          deviceAddresses.add(device.getAddress());
        }
      }
      // Names and addresses are added in pairs, so the entry at index i has its address at index
      // i. For example, with one matching device, index 0 holds none and "" and index 1 holds that
      // device's name and address.
      CharSequence[] nameArray = deviceNames.toArray(new String[0]);
      CharSequence[] addressArray = deviceAddresses.toArray(new String[0]);
      bluetoothDevicePref.setEntries(nameArray);
      bluetoothDevicePref.setEntryValues(addressArray);
      // The summary shows the stored address itself rather than the device name, or the none label
      // when no address is stored.
      bluetoothDevicePref
          .setSummary(TextUtils.isEmpty(bluetoothDevicePref.getValue()) ? getString(
              StringResources.noneLabel) : bluetoothDevicePref.getValue());
    }
    if (sensorPref != null) {
      // Use the app settings value as the default, if settings store does not contain a user pref
      boolean defaultValue =
          VrCoreApplication.fromActivity(activity).getAppSettings().isSensorEnabledByDefault();
      sensorPref.setChecked(settingsStore.getBooleanOrDefault(defaultValue));
    }
    if (developerPref != null) {
      // Enabled unless the flag is on and setup is incomplete. With the flag off it is always
      // enabled.
      developerPref
          .setEnabled(!FeatureFlags.isProdOrTestFlagM || settingsStore.isSetupComplete());
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.addPreferencesFromResource(AnimatorRes.developerSettings);

    this.cardboardPref = (CheckBoxPreference) this.preferenceManager
        .findPreference(this.getString(StringResources.cardboardKey));
    this.sensorPref = (CheckBoxPreference) this.preferenceManager
        .findPreference(this.getString(StringResources.sensorKey));
    this.debugPref = (CheckBoxPreference) this.preferenceManager
        .findPreference(this.getString(StringResources.debugKey));
    this.profilePref = (CheckBoxPreference) this.preferenceManager
        .findPreference(this.getString(StringResources.profileKey));
    this.bluetoothDevicePref = (ListPreference) this.preferenceManager
        .findPreference(this.getString(StringResources.bluetoothDeviceKey));
    this.developerPref = this.preferenceManager.findPreference(
        this.getString(StringResources.developerEnabledKey));
    this.customParamsPref = (EditTextPreference) this.preferenceManager
        .findPreference(this.getString(StringResources.customParamsKey));

    // Reset for each new fragment, so a newly created screen asks again before the first device
    // change.
    changeConfirmed = false;
    dialogBuilder = new AlertDialog.Builder(this.activity);
    PreferenceScreen preferenceScreen = this.getPreferenceScreen();
    // Before Nougat the device list is removed and nulled, so refresh, onResume, onPause and the
    // handlers skip it.
    if (!isNougatOrLater() && this.bluetoothDevicePref != null) {
      preferenceScreen.removePreference(this.bluetoothDevicePref);
      this.bluetoothDevicePref = null;
    }

    // The three options below stay only on Nougat or later when isDaydreamPhone also holds.
    if (!isNougatOrLater() || !isDaydreamPhone()) {
      if (this.cardboardPref != null) {
        preferenceScreen.removePreference(this.cardboardPref);
        this.cardboardPref = null;
      }
      if (this.profilePref != null) {
        preferenceScreen.removePreference(this.profilePref);
        this.profilePref = null;
      }
      if (this.customParamsPref != null) {
        preferenceScreen.removePreference(this.customParamsPref);
        this.customParamsPref = null;
      }
    }

    // Set visibility of the debug option.
    if (!FeatureFlags.isDogfoodFlagB && this.debugPref != null) {
      preferenceScreen.removePreference(this.debugPref);
      this.debugPref = null;
    }

    // Set visibility of developer enabled option.
    if (!isNougatOrLater() || !isDaydreamPhone()) {
      if (this.developerPref != null) {
        preferenceScreen.removePreference(this.developerPref);
        this.developerPref = null;
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    this.refresh();
    // Listeners are attached after refresh and only to preferences that survived onCreate. onPause
    // detaches the same set.
    if (this.bluetoothDevicePref != null) {
      this.bluetoothDevicePref.setOnPreferenceClickListener(this);
      this.bluetoothDevicePref.setOnPreferenceChangeListener(this);
    }
    if (this.developerPref != null) {
      this.developerPref.setOnPreferenceChangeListener(this);
    }
    this.preferenceManager.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
  }

  @Override
  public void onPause() {
    if (this.bluetoothDevicePref != null) {
      this.bluetoothDevicePref.setOnPreferenceChangeListener(null);
      this.bluetoothDevicePref.setOnPreferenceClickListener(null);
    }
    if (this.developerPref != null) {
      this.developerPref.setOnPreferenceChangeListener(null);
    }
    this.preferenceManager.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    super.onPause();
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    // Without an activity the click is left to default handling.
    if (this.activity == null) {
      return false;
    }
    if (preference == this.bluetoothDevicePref) {
      // Show alert dialog when no Bluetooth device is paired.
      if (bluetoothDevicePref.getEntries().length <= 1) {
        dialogBuilder.setMessage(getString(StringResources.noBluetoothDevicesMessage))
            .setPositiveButton(getString(android.R.string.ok), null)
            .setNeutralButton(getString(StringResources.openBluetoothSettings),
                new BluetoothSettingsClickListener(this)).create().show();
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onPreferenceChange(Preference preference, Object newValue) {
    // Returning false rejects the new value, so nothing is stored while no activity is attached.
    if (this.activity == null) {
      return false;
    } else if (!changeConfirmed && preference == this.bluetoothDevicePref && !TextUtils
        .isEmpty((String) newValue)) {
      // Show confirmation dialog before pairing to a remote Bluetooth device.
      dialogBuilder.setTitle(getString(StringResources.confirmTitle))
          .setMessage(getString(StringResources.confirmMessage))
          .setNegativeButton(getString(android.R.string.cancel), null)
          .setCancelable(true)
          .setPositiveButton(getString(android.R.string.ok),
              new ConfirmChangeListener(this, newValue))
          .create().show();
      // The change is rejected here and applied only if the user presses OK, through
      // ConfirmChangeListener. An empty value, which is the none entry, skips this branch and is
      // accepted at once.
      return false;
    } else if (preference == this.developerPref) {
      // Show warning before enabling developer settings.
      boolean enabled = (Boolean) newValue;
      // Only turning the option on shows the warning, and the change is accepted either way.
      if (enabled) {
        dialogBuilder.setMessage(getString(StringResources.developerWarning))
            .setNeutralButton(android.R.string.ok, null).show();
      }
    }
    // Every other change, including the developer option after its warning, is accepted.
    return true;
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Any stored change, including the commit made by ConfirmChangeListener, rebuilds the device
    // list and the switches.
    this.refresh();
  }
}
