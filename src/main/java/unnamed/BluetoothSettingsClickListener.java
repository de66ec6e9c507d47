/*
 * Sends the user to the system Bluetooth settings from a dialog button. It closes the clicked
 * dialog, closes the owner's device list dialog if one is showing, and then starts the settings
 * activity from the owning fragment. Either of two fragment types can own it, and each supplies
 * its own device list preference.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.provider.Settings;

/** Dialog listener for a button in the bluetooth settings dialog. */
final class BluetoothSettingsClickListener implements DialogInterface.OnClickListener {
  private PreferenceFragment owner;
  private ListPreference bluetoothDevicePref;

  BluetoothSettingsClickListener(DeveloperSettingsFragment owner) {
    this.owner = owner;
    this.bluetoothDevicePref = owner.bluetoothDevicePref;
  }

  BluetoothSettingsClickListener(VrSettingsFragment2 owner) {
    this.owner = owner;
    this.bluetoothDevicePref = owner.bluetoothDevicePreference;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    Dialog listDialog = bluetoothDevicePref.getDialog();
    // If the parent preference list dialog is open, dismiss it.
    if (listDialog != null) {
      listDialog.dismiss();
    }
    owner.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
  }
}
