/*
 * Builds the OTA failure screen entirely from its arguments: message text, bold text, an icon
 * resource id and whether a skip button appears. Try again is always wired, while skip is shown
 * and wired only when the OtaErrorSkippable flag is true.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/** Fragment to show an error screen for OTA failure. */
public class OtaErrorFragment extends BaseFragment {

  static final String TAG = OtaErrorFragment.class.getSimpleName();

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup,
                              Bundle paramBundle) {

    // Every value below is read from the arguments, so without them no view is created.
    if(this.getArguments() == null) {
    	Log.e(TAG, "Unexpected: arguments null.");
    	return null;
    }
    
    View localView = paramLayoutInflater.inflate(StringIds.otaErrorFragmentLayout, paramViewGroup, false);
    
    Button localButton = (Button)localView.findViewById(ViewIds.skipButton);
    // A missing flag reads as false, which hides the skip button with GONE so it takes no layout
    // space.
    if(getArguments().getBoolean("OtaErrorSkippable", false)) {
    	localButton.setVisibility(View.VISIBLE);
    	localButton.setOnClickListener(new OtaSkipClickListener(this));
    } else {
    	localButton.setVisibility(View.GONE);
    }
    ((TextView)localView.findViewById(ViewIds.errorText)).setText(getArguments().getString("OtaErrorFragmentText"));
    ((TextView)localView.findViewById(ViewIds.errorBoldText)).setText(getArguments().getString("OtaErrorFragmentBoldText"));
    ((ImageView)localView.findViewById(ViewIds.errorIcon)).setImageDrawable(getResources().getDrawable(getArguments().getInt("OtaErrorFragmentErrorIconId")));
    ((Button)localView.findViewById(ViewIds.tryAgainButton)).setOnClickListener(new OtaRetryClickListener(this));
    
    return localView;
    
  }
  
}
