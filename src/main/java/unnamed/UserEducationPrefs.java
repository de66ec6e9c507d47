/*
 * Keeps two one-time flags in device-protected shared preferences, one for each dashboard bubble.
 * Reads default to false, and markShown sets any key to true with an asynchronous write.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.StrictMode;

public final class UserEducationPrefs {
  private final SharedPreferences prefs;

  public UserEducationPrefs(Context context) {
    // Opening the preferences may read disk, so disk reads are allowed only while construction
    // runs. The old policy is restored in finally, even if opening fails.
    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
    try {
      int i = Build.VERSION.SDK_INT;
      // Device-protected storage can be read before the user unlocks the device; mode 0 is
      // MODE_PRIVATE.
      prefs = context.createDeviceProtectedStorageContext().getSharedPreferences("UserEducationPrefs", 0);
    } finally {
      StrictMode.setThreadPolicy(oldPolicy);
    }
  }

  private boolean getFlag(String key) {
    return prefs.getBoolean(key, false);
  }

  public final boolean isGoHomeBubbleShown() {
    return getFlag("DashboardGoHomeBubbleShown");
  }

  public final boolean isWelcomeBubbleShown() {
    return getFlag("DashboardWelcomeBubbleShown");
  }

  public final void markShown(String key) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean(key, true);
    editor.apply();
  }
}
