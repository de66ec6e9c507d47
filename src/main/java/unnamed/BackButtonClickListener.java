/*
 * Turns a click on the attached view into a run of the UiLayer's back-button runnable. The
 * runnable is read at click time, so later replacements take effect, and a click does nothing
 * while it is null.
 */
package unnamed;

import android.view.View;

import com.google.vr.cardboard.UiLayer;

/**
 * Listener for the return button click events.
 */
public final class BackButtonClickListener implements View.OnClickListener {
  private UiLayer uiLayer;

  public BackButtonClickListener(UiLayer uiLayer) {
    this.uiLayer = uiLayer;
  }

  @Override
  public final void onClick(View view) {
    Runnable backButtonRunnable = this.uiLayer.backButtonRunnable;
    if (backButtonRunnable != null) {
      backButtonRunnable.run();
    }
  }
}
