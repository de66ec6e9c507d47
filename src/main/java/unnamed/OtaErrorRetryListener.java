/*
 * Handles Try again on the OTA error screen. It only acts when the fragment is attached to an
 * OtaActivity, and it restarts the OTA service with the activity's original intent.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.google.vr.vrcore.daydream.OtaActivity;

final class OtaErrorRetryListener implements View.OnClickListener {

  OtaErrorRetryListener(OtaErrorFragment fragment) {
    
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view) {
    
    Activity localActivity = this.fragment.getActivity();
    
    if(localActivity == null) {
    	Log.e(OtaErrorFragment.TAG, "No activity to report 'Try again' button press to.");
    } else if(!(localActivity instanceof OtaActivity)) {
    	Log.e(OtaErrorFragment.TAG, "Containing Activity is not an OtaActivity.");
    } else {
    	OtaActivity activity = (OtaActivity)localActivity;
    	// A non-null otaService means a run is still active, so the click is refused rather than
    	// starting a second one.
    	if(activity.otaService != null) {
    		Log.e(OtaActivity.TAG, "Can't retry OTA: already in progress.");
    	} else {
    		Log.i(OtaActivity.TAG, "'Try again' was clicked, trying OTA again.");
    		activity.startOtaService(activity.getIntent());
    	}
    }
  }
  
  private OtaErrorFragment fragment;
}
