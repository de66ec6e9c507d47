/*
 * When run, replaces OtaProgressFragment's progress text and starts the given animation on that
 * view; both steps are skipped if the text view is null.
 */
package unnamed;

import android.view.animation.Animation;
import android.widget.TextView;

final class ShowProgressTextRunnable implements Runnable {
  final OtaProgressFragment fragment;
  final String text;
  final Animation animation;

  public ShowProgressTextRunnable(OtaProgressFragment otaProgressFragment, String str, Animation animation2) {
    this.fragment = otaProgressFragment;
    this.text = str;
    this.animation = animation2;
  }

  @Override
  public final void run() {
    TextView progressText = this.fragment.progressText;
    if (progressText != null) {
      progressText.setText(this.text);
      this.fragment.progressText.startAnimation(this.animation);
    }
  }
}
