package unnamed;

import android.view.animation.Animation;

/** Runnable called to animate and update the status text in an OTA progress screen. */
final class StatusTextAnimationTask implements Runnable {

	StatusTextAnimationTask(OtaProgressFragment fragment, String text, Animation animation) {
    
	this.fragment = fragment;
    this.text = text;
    this.animation = animation;
  }
  
  @Override
  public final void run() {
  	  
    // statusText is null before onCreateView; then neither the text nor the animation is applied.
    if(this.fragment.statusText != null) {
      this.fragment.statusText.setText(this.text);
      // Started after setText, so the new text is what pulses.
      this.fragment.statusText.startAnimation(this.animation);
    }
  }
  
  private OtaProgressFragment fragment;
  
  private String text;
  
  private Animation animation;
}
