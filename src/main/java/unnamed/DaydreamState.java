package unnamed;

import android.content.SharedPreferences;

/**
 * Whether the Daydream setup is known to be done in this process: the boolean stored under
 * prefKey. VrSettingsData treats a true value as ready without reading its own setting.
 */
public final class DaydreamState {
  public final SharedPreferences prefs;
  public final String prefKey;

  public DaydreamState(SharedPreferences prefs, String prefKey) {
    this.prefs = prefs;
    this.prefKey = prefKey;
  }
}
