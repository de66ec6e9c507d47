/*
 * Asks the package manager for the activities that handle ACTION_MAIN in the Daydream category.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Finds the installed VR apps: the launcher activities in the Daydream category.
 */
public final class ActivityResolver {
  private final PackageManager packageManager;

  public ActivityResolver(PackageManager packageManager) {
    this.packageManager = packageManager;
  }

  /**
   * The flags go to queryIntentActivities unchanged; when nothing matches, the list is empty.
   */
  public final List<ResolveInfo> queryActivities(int flags) {
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory("com.google.intent.category.DAYDREAM");
    return packageManager.queryIntentActivities(intent, flags);
  }
}
