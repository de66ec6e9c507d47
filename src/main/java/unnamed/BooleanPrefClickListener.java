/*
 * Dialog click handler that unticks the fragment's disable checkbox and stores false under that
 * checkbox's key in the shared preferences.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences.Editor;

final class BooleanPrefClickListener implements DialogInterface.OnClickListener
{
  final VrSettingsFragment2 fragment;

  public BooleanPrefClickListener(VrSettingsFragment2 fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    fragment.disableCheckbox.setChecked(false);
    Editor edit = fragment.getPreferenceManager().getSharedPreferences().edit();
    String key = fragment.disableCheckbox.getKey();
    // commit() writes synchronously, so the stored value matches the unticked checkbox as soon as
    // the click returns.
    edit.putBoolean(key, false).commit();
  }
}
