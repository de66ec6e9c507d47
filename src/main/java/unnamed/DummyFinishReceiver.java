/*
 * Broadcast receiver tied to one SystemOverlayDummyActivity that finishes that activity when the
 * FINISH action arrives.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.vr.vrcore.modules.sysui.compatibilityui.SystemOverlayDummyActivity;

/**
 * Finishes the overlay placeholder activity on its local FINISH broadcast.
 */
public final class DummyFinishReceiver extends BroadcastReceiver {
  final SystemOverlayDummyActivity activity;

  public DummyFinishReceiver(SystemOverlayDummyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Any other action is ignored, and an activity that is already finishing is not told to finish
    // again.
    if ("SystemOverlayDummyActivity.FINISH".equals(intent.getAction()) && !activity.isFinishing()) {
      activity.finish();
    }
  }
}
