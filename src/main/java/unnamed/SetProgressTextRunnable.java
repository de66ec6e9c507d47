/*
 * When run, sets OtaProgressFragment's progress text, and skips the update if the fragment's text
 * view is null at that moment.
 */
package unnamed;

import android.widget.TextView;

final class SetProgressTextRunnable implements Runnable {
  final OtaProgressFragment fragment;
  final String text;

  public SetProgressTextRunnable(OtaProgressFragment otaProgressFragment, String str) {
    this.fragment = otaProgressFragment;
    this.text = str;
  }

  @Override
  public final void run() {
    TextView progressText = this.fragment.progressText;
    if (progressText != null) {
      progressText.setText(this.text);
    }
  }
}
