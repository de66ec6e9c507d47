/*
 * Opens the private VrCoreSettings preferences in device-protected storage, moving them there from
 * the given context's storage the first time migration is needed in this process.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

public final class VrSettingsStorage {
  public static SharedPreferences getSettings(Context context) {
    // Loading the preferences may read from disk.
    final int mode = Context.MODE_PRIVATE;
    // Disk reads are briefly allowed under StrictMode, and the old policy is restored in finally
    // even if opening throws.
    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
    try {
      return getStorageContext(context).getSharedPreferences("VrCoreSettings", mode);
    } finally {
      StrictMode.setThreadPolicy(oldPolicy);
    }
  }

  public static Context getStorageContext(Context context) {
    final Context storage = context.createDeviceProtectedStorageContext();

    // The static flag is checked before DeviceUtils.needsMigration, so after the first migration
    // that check is not repeated in this process.
    if (!migrated && DeviceUtils.needsMigration(context)) {
      // Ensure migration is only attempted once.
      migrated = true;
      storage.moveSharedPreferencesFrom(context, "VrCoreSettings");
    }
    return storage;
  }

  private static volatile boolean migrated = false;
  public static final int mode = Context.MODE_PRIVATE;
}
