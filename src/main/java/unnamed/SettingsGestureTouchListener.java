/*
 * Watches touches on the pairing activity for a hidden gesture. Touches in the four corner zones
 * set bits in the detector's state, and once all four bits are set it opens the VR settings screen
 * in this package. Each event clears the state if more than three seconds have passed since the
 * previous one, and a touch outside every corner clears it too.
 */
package unnamed;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.vr.vrcore.daydream.PairingActivity;

public final class SettingsGestureTouchListener implements View.OnTouchListener {
  
  // Class: SettingsGestureTouchListener
  public SettingsGestureTouchListener(PairingActivity paramPairingActivity) {

    this.activity = paramPairingActivity;
  }
  
  
  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    
    boolean handled = false;
    ViewState localViewState = this.activity.cornerTapDetector;
    float x = paramMotionEvent.getX();
    float y = paramMotionEvent.getY();
	long currentTime = SystemClock.elapsedRealtime();
	
    // startTime is refreshed on every event, so the three-second limit applies to the gap between
    // events, not to the whole gesture.
    if(currentTime - localViewState.startTime > 3000L) {
      localViewState.state = 0;
    }
    localViewState.startTime = currentTime;
    // Each corner zone is the outer 20% of width and height; on a 1000 x 500 view, a touch at
    // (950, 50) is right of 800 and above 100, so it sets bit 0x1.
    float cornerWidth = localViewState.view.getWidth() * 0.2F;
    float cornerHeight = localViewState.view.getHeight() * 0.2F;
    boolean left = x < cornerWidth;
    boolean right = x > localViewState.view.getWidth() - cornerWidth;
    boolean top = y < cornerHeight;
    boolean bottom = y > localViewState.view.getHeight() - cornerHeight;
    
    // Each corner sets one bit; tapping all four corners in turn opens the VR settings
    if(top && right) {
      localViewState.state = localViewState.state | 0x1;
    } else if(top && left) {
      localViewState.state = localViewState.state | 0x8;
    } else if(bottom && right) {
      localViewState.state = localViewState.state | 0x2;
    } else if(bottom && left) {
      localViewState.state = localViewState.state | 0x4;
    } else {
      localViewState.state = 0;
    }
    
    if(localViewState.state == 15) {
      localViewState.state = 0;
      handled = true;
    }
    
    if(handled) {
      Intent localIntent = new Intent("com.google.intent.action.vr.VR_SETTINGS");
      localIntent.setPackage(activity.getPackageName());
      activity.startActivity(localIntent);
      return true;
    } else {
      return false;
    }
  }
  
  private PairingActivity activity;
}
