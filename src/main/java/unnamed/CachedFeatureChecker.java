/*
 * Asks DaydreamHelper whether setup is complete and caches only a true answer, so after a false
 * result the next call checks again.
 */
package unnamed;

import android.content.Context;

public final class CachedFeatureChecker {
  private final Context context;
  private boolean cached;

  public CachedFeatureChecker(Context context) {
    this.context = context;
  }

  public final boolean isAvailable() {
    if (!cached) {
      return cached = DaydreamHelper.isSetupComplete(context);
    }
    return true;
  }
}
