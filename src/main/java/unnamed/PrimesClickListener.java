/*
 * Preference click handler that, when the Primes debug flag is on, opens the Primes event activity
 * if the package manager can resolve it. It reports whether an activity was started.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;

final class PrimesClickListener implements Preference.OnPreferenceClickListener
{
  private final VrSettingsFragment2 fragment;

  public PrimesClickListener(VrSettingsFragment2 fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final boolean onPreferenceClick(Preference preference)
  {
    Context context = fragment.getActivity();
    boolean result = false;
    if (PrimesFlags.debugFlags.isPrimesEnabled())
    {
      Intent intent = PrimesIntents.createEventIntent(context);
      // An empty match list means no activity resolves the intent. It logs and returns false
      // instead of calling startActivity, which would throw ActivityNotFoundException.
      if (context.getPackageManager().queryIntentActivities(intent, 65536).isEmpty()) {  // 65536 = PackageManager.MATCH_DEFAULT_ONLY
        PrimesLog.d("Primes", "PrimesEventActivity not found: primes/debug is not included in the app.");
      } else {
        context.startActivity(intent);
        result = true;
      }
    }
    return result;
  }
}
