/*
 * Handles the error screen's 'Try again' button by checking the hosting activity's type.
 * ControllerUpdateActivity retries its update, and OtaActivity restarts the OTA service from its
 * own intent. Any other activity, or no activity, only logs an error.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.google.vr.vrcore.daydream.ControllerUpdateActivity;
import com.google.vr.vrcore.daydream.OtaActivity;

final class OtaRetryClickListener implements View.OnClickListener {
  final OtaErrorFragment errorFragment;

  public OtaRetryClickListener(OtaErrorFragment otaErrorFragment) {
    this.errorFragment = otaErrorFragment;
  }

  @Override
  public final void onClick(View view) {
    Activity activity = this.errorFragment.getActivity();
    if (activity == null) {
      Log.e("OtaErrorFragment", "No activity to report 'Try again' button press to.");
      return;
    }
    if ((activity instanceof ControllerUpdateActivity)) {
      ((ControllerUpdateActivity) activity).retryUpdate();
    } else if ((activity instanceof OtaActivity)) {
      OtaActivity otaActivity = (OtaActivity) activity;
      // A non-null otaService means a run is still active, so the retry is refused instead of
      // starting a second service.
      if (otaActivity.otaService != null) {
        Log.e(OtaActivity.TAG, "Can't retry OTA: already in progress.");
      } else {
        otaActivity.startOtaService(otaActivity.getIntent());
      }
    } else {
      Log.e("OtaErrorFragment", "Containing Activity is not a known update Activity.");
    }
  }
}
