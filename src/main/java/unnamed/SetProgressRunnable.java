/*
 * When run, applies an integer progress to OtaProgressFragment's progress bar without animation,
 * and does nothing if the bar is null.
 */
package unnamed;

import android.widget.ProgressBar;

final class SetProgressRunnable implements Runnable {
  final OtaProgressFragment fragment;
  final int progress;

  public SetProgressRunnable(OtaProgressFragment otaProgressFragment, int i) {
    this.fragment = otaProgressFragment;
    this.progress = i;
  }

  @Override
  public final void run() {
    ProgressBar progressBar = this.fragment.progressBar;
    if (progressBar != null) {
      progressBar.setProgress(this.progress, false);
    }
  }
}
