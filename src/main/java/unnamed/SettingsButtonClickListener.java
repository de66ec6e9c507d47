/*
 * Runs the UiLayer's settings-button runnable on each click of the attached view. The field is
 * read at click time, so later changes apply, and a click does nothing while it is null.
 */
package unnamed;

import android.view.View;

import com.google.vr.cardboard.UiLayer;

/**
 * Listener for the settings button click events.
 */
public final class SettingsButtonClickListener implements View.OnClickListener {
  private UiLayer uiLayer;

  public SettingsButtonClickListener(UiLayer uiLayer) {
    this.uiLayer = uiLayer;
  }

  @Override
  public final void onClick(View view) {
    Runnable settingsButtonRunnable = this.uiLayer.settingsButtonRunnable;
    if (settingsButtonRunnable != null) {
      settingsButtonRunnable.run();
    }
  }
}
