package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Utility functions for checking Android runtime permissions.
 */
final class PermissionUtils {
  static final String[] storagePermissions = new String[] {
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE
  };

  public static boolean hasPermission(Context context, String permission) {
    // Checked against this process's pid and uid, so it reports what the running app holds.
    return context.checkPermission(permission, Process.myPid(), Process.myUid())
        == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * @return true if the user has granted both {@link Manifest.permission#WRITE_EXTERNAL_STORAGE}
   *     and {@link Manifest.permission#READ_EXTERNAL_STORAGE}.
   */
  public static boolean hasStoragePermissions(Context context) {
    // Both must be granted; the write check is skipped when read is already missing.
    return hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        && hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }
}
