/*
 * Handles Skip on the OTA error screen by finishing the hosting OtaActivity with RESULT_OK, after
 * checking that the fragment is attached to one.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.vr.vrcore.daydream.OtaActivity;

final class OtaErrorSkipListener implements View.OnClickListener {
  
  OtaErrorSkipListener(OtaErrorFragment fragment) {
    
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view) {
    
    Activity localActivity = this.fragment.getActivity();
    
    if(localActivity == null) {
    	Log.e(OtaErrorFragment.TAG, "No activity to report 'Skip' button press to.");
    } else if(!(localActivity instanceof OtaActivity)) {
    	Log.e(OtaErrorFragment.TAG, "Containing Activity is not an OtaActivity.");
    } else {
    	OtaActivity activity = (OtaActivity)localActivity;
    	Intent localIntent = new Intent();
    	// This extra uses the same key the fragment reads its flag from, and it marks this
    	// RESULT_OK as a skip rather than a completed update.
    	localIntent.putExtra("OtaErrorSkippable", true);
    	activity.setResult(Activity.RESULT_OK, localIntent);
    	activity.finish();
    }
    
  }

  private OtaErrorFragment fragment;

}
