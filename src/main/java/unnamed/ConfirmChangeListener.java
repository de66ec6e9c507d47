package unnamed;

import android.content.DialogInterface;

/** Dialog listener for a button in the confirmation dialog for the bluetooth device selection. */
final class ConfirmChangeListener implements DialogInterface.OnClickListener {
  private DeveloperSettingsFragment owner;
  private Object newValue;

  ConfirmChangeListener(DeveloperSettingsFragment owner, Object newValue) {
    this.owner = owner;
    this.newValue = newValue;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Set first so any later selection in this fragment skips the confirmation.
    owner.changeConfirmed = true;
    owner.bluetoothDevicePref.setValue((String) newValue);
    // Directly commit the change, instead of using apply() which may be delayed.
    owner.getPreferenceManager().getSharedPreferences().edit()
        .putString(owner.bluetoothDevicePref.getKey(), (String) newValue).commit();
    // commit has written the value synchronously, so this refresh already shows the new address.
    owner.refresh();
  }
}
