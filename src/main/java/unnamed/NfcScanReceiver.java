package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.vr.vrcore.transition.TransitionViewActivity;

/**
 * Broadcast receiver that notifies the activity when a VR NFC tag has been scanned.
 */
public final class NfcScanReceiver extends BroadcastReceiver {

  private TransitionViewActivity activity;

  public NfcScanReceiver(TransitionViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Only this action is handled; others are ignored. Calling equals on the constant avoids a
    // NullPointerException when the action is null.
    if ("com.google.intent.action.vr.VR_NFC_SCANNED".equals(intent
        .getAction())) {
      activity.onNfcTagScanned();
    }
  }
}
