/*
 * Handles the error screen's 'Skip' button. When the host is one of the two known update
 * activities, it finishes that activity with RESULT_OK and an OtaErrorSkippable extra set to true;
 * otherwise it only logs.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.vr.vrcore.daydream.ControllerUpdateActivity;
import com.google.vr.vrcore.daydream.OtaActivity;

final class OtaSkipClickListener implements View.OnClickListener {
  final OtaErrorFragment errorFragment;

  public OtaSkipClickListener(OtaErrorFragment otaErrorFragment) {
    this.errorFragment = otaErrorFragment;
  }

  @Override
  public final void onClick(View view) {
    Activity activity = this.errorFragment.getActivity();
    if (activity == null) {
      Log.e("OtaErrorFragment", "No activity to report 'Skip' button press to.");
      return;
    }
    if (!(activity instanceof ControllerUpdateActivity) && !(activity instanceof OtaActivity)) {
      Log.e("OtaErrorFragment", "Containing Activity is not an OtaActivity.");
    } else {
      // The result is set before finish() so that it is delivered with the finishing activity.
      activity.setResult(Activity.RESULT_OK, new Intent().putExtra("OtaErrorSkippable", true));
      activity.finish();
    }
  }
}
