/*
 * Shows OTA progress as a bar and a status line. onFraction turns a fraction into a whole percent
 * and posts UI tasks to the activity's UI thread only when that percent changes. At 100 or more,
 * the text switches from the percent to a completion message that fades in and out without end.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Fragment to show firmware OTA progress. */
public class OtaProgressFragment extends BaseFragment implements FirmwareListener {
  
  public OtaProgressFragment() {
    
    // A fraction of 0 or more never yields -1, so the first report, even 0.0, always updates.
    this.lastPercent = -1;
  }

  @Override
  public void onCreate(Bundle paramBundle) {
    
    super.onCreate(paramBundle);
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
    
    View localView = paramLayoutInflater.inflate(StringIds.otaProgressFragmentLayout, paramViewGroup, false);
    this.progressBar = (ProgressBar)localView.findViewById(ViewIds.progressBar);
    this.statusText = (TextView)localView.findViewById(ViewIds.progressText);
    return localView;
  }

  @Override
  public final void onCode(int paramInt) {
    
  }
  
  @Override
  public final void onFraction(float paramFloat) {
    
    // The cast truncates, so 0.996 gives 99 and 100 is reached only at a full 1.0.
    int percent = (int) (paramFloat * 100);
    if(percent != this.lastPercent) {
    	// lastPercent is updated even when no activity is attached, so a percent reported while
    	// detached is not posted again.
    	this.lastPercent = percent;
    	if(this.getActivity() != null) {
    		this.getActivity().runOnUiThread(new ProgressUpdateTask(this, percent));
    	}
    	
    	if(percent >= 100) {
    		if(this.getActivity() != null) {
    			String text = getString(StringIds.otaProgressCompleteText);
    			AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
    			animation.setInterpolator(new AccelerateInterpolator());
    			animation.setDuration(1000L);
    			animation.setRepeatCount(-1);
    			animation.setRepeatMode(2);
    			this.getActivity().runOnUiThread(new StatusTextAnimationTask(this, text, animation));
    		}
    		return;
    	}
    	
    	if(this.getActivity() != null) {
    		String text = getString(StringIds.otaProgressPercentText, new Object[] { Integer.valueOf(percent) });
    		this.getActivity().runOnUiThread(new StatusTextUpdateTask(this, text));
    	}
    }
  }
  
  ProgressBar progressBar;
  
  TextView statusText;
  
  private int lastPercent;
  
}
