/*
 * Holds a single PackageManager reference in a final field.
 */
package unnamed;

import android.content.pm.PackageManager;

public final class PackageManagerHolder {
  public final PackageManager packageManager;

  public PackageManagerHolder(PackageManager packageManager) {
    this.packageManager = packageManager;
  }
}
