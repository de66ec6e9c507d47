/*
 * When run, launches PermissionsHelperActivity with a request for RECORD_AUDIO from whatever
 * Context it was built with.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import com.google.vr.vrcore.settings.PermissionsHelperActivity;

/** Asks the user, through PermissionsHelperActivity, for the permission to record audio. */
public final class PermissionRequestRunnable implements Runnable {
  private final Context context;

  public PermissionRequestRunnable(Context context) {
    this.context = context;
  }

  @Override
  public final void run() {
    Intent intent =
        PermissionsHelperActivity.createStartIntent(
            context, new String[] {Manifest.permission.RECORD_AUDIO}, null);
    // Needed because the Context may not be an Activity, and starting an activity from a
    // non-Activity Context without this flag throws.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
