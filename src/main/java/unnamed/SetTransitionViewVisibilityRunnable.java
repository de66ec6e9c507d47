/*
 * Shows or hides the UiLayer's transition view according to a flag captured at construction.
 */
package unnamed;

import com.google.vr.cardboard.UiLayer;

public final class SetTransitionViewVisibilityRunnable implements Runnable {
  private UiLayer uiLayer;
  private boolean visible;

  public SetTransitionViewVisibilityRunnable(UiLayer uiLayer, boolean visible) {
    this.uiLayer = uiLayer;
    this.visible = visible;
  }

  @Override
  public final void run() {
    // Hiding is skipped while the transitionView field is null, so getTransitionView is reached
    // only to show the view or to hide an existing one.
    if (this.visible || this.uiLayer.transitionView != null) {
      this.uiLayer.getTransitionView().setVisibility(UiLayer.computeVisibility(this.visible));
    }
  }
}
