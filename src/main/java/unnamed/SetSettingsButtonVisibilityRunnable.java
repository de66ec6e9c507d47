/*
 * Applies a visibility captured at construction to the UiLayer's settings button when run,
 * converting the boolean through UiLayer.computeVisibility.
 */
package unnamed;

import com.google.vr.cardboard.UiLayer;

/**
 * Runnable that sets the settings button visibility.
 */
public final class SetSettingsButtonVisibilityRunnable implements Runnable {
  private UiLayer uiLayer;
  private boolean visible;

  public SetSettingsButtonVisibilityRunnable(UiLayer uiLayer, boolean visible) {
    this.uiLayer = uiLayer;
    this.visible = visible;
  }

  @Override
  public final void run() {
    this.uiLayer.settingsButton.setVisibility(UiLayer.computeVisibility(this.visible));
  }
}
