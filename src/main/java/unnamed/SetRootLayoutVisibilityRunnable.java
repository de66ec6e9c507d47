/*
 * Shows or hides the UiLayer's root layout when run, using the flag captured at construction and
 * converting it through UiLayer.computeVisibility.
 */
package unnamed;

import com.google.vr.cardboard.UiLayer;

/**
 * Runnable that sets the visibility of the UI.
 */
public final class SetRootLayoutVisibilityRunnable implements Runnable {
  private UiLayer uiLayer;
  private boolean visible;

  public SetRootLayoutVisibilityRunnable(UiLayer uiLayer, boolean visible) {
    this.uiLayer = uiLayer;
    this.visible = visible;
  }

  @Override
  public final void run() {
    this.uiLayer.rootLayout.setVisibility(UiLayer.computeVisibility(this.visible));
  }
}
