package unnamed;

import com.google.vr.cardboard.UiLayer;

/**
 * Runnable that sets the return button visibility, and registers a listener for it.
 */
public final class SetBackButtonRunnable implements Runnable {
  private UiLayer uiLayer;
  private Runnable runnable;

  public SetBackButtonRunnable(UiLayer uiLayer, Runnable runnable) {
    this.uiLayer = uiLayer;
    this.runnable = runnable;
  }

  @Override
  public final void run() {
    // Visibility follows whether a runnable is given. The same runnable, null included, goes only
    // to an existing transition view.
    boolean b = runnable != null;
    this.uiLayer.backButton.setVisibility(UiLayer.computeVisibility(b));
    if (this.uiLayer.transitionView != null) {
      this.uiLayer.transitionView.setBackButtonListener(this.runnable);
    }
  }
}
