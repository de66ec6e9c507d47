/*
 * Dialog click handler that applies the chosen value to the fragment's Bluetooth device list
 * preference, commits it synchronously under that preference's key, and then refreshes the
 * fragment's summaries.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences.Editor;
import android.preference.ListPreference;

final class StringPrefClickListener implements DialogInterface.OnClickListener
{
  final VrSettingsFragment2 fragment;
  final Object value;

  public StringPrefClickListener(VrSettingsFragment2 fragment, Object value)
  {
    this.fragment = fragment;
    this.value = value;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    fragment.devicePromptShown = true;
    ListPreference preference = fragment.bluetoothDevicePreference;
    // The value must be a String, or the casts here and below throw ClassCastException.
    preference.setValue((String) value);
    Editor edit = fragment.getPreferenceManager().getSharedPreferences().edit();

    String s = fragment.bluetoothDevicePreference.getKey();
    edit.putString(s, (String) value).commit();
    // Runs after commit() so the summaries read the value that was just stored.
    fragment.refreshPreferenceSummaries();
  }
}
