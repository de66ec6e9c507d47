/*
 * Builds activity PendingIntents through PendingIntent.getActivity.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Factory that makes PendingIntents.
 */
public class PendingIntentFactory {
  /**
   * The request code is fixed at zero, so intents that are equal under Intent.filterEquals map to
   * the same PendingIntent, and the flags decide whether it is reused or updated.
   */
  public PendingIntent getActivityIntent(Context context, int out,
                                         Intent intent, int flags) {
    return android.app.PendingIntent.getActivity(
        context,
        /* requestCode */ 0,
        intent,
        flags);
  }

  PendingIntentFactory() {
  }


}
