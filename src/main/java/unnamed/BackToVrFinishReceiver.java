/*
 * Broadcast receiver that finishes the BackToVrActivity it was built with when the
 * "BackToVrActivity.FINISH" action arrives; every other action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.vr.vrcore.modules.sysui.compatibilityui.BackToVrActivity;

public final class BackToVrFinishReceiver extends BroadcastReceiver {
  final BackToVrActivity activity;

  public BackToVrFinishReceiver(BackToVrActivity backToVrActivity) {
    this.activity = backToVrActivity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    int i;
    String action = intent.getAction();
    // The switch on the hash is confirmed with equals, since different strings can share a hash; a
    // match maps to 0 and anything else falls through to -1.
    switch (action.hashCode()) {
      case -1977913292:
        if (action.equals("BackToVrActivity.FINISH")) {
          i = 0;
          break;
        }
      default:
        i = -1;
        break;
    }
    switch (i) {
      case 0:
        // A second FINISH broadcast to an activity that is already finishing does not call finish
        // again.
        if (!this.activity.isFinishing()) {
          this.activity.finish();
        }
        break;
      default:
        break;
    }
  }
}
