/*
 * Passes a viewer name to the UiLayer's transition view when run. If the transitionView field is
 * null at that moment, the name is dropped and not kept for later.
 */
package unnamed;

import com.google.vr.cardboard.UiLayer;

/**
 * Runnable that sets a new viewer name
 */
public final class SetViewerNameRunnable implements Runnable {
  private UiLayer uiLayer;
  private String viewerName;

  public SetViewerNameRunnable(UiLayer layer, String viewerName) {
    this.uiLayer = layer;
    this.viewerName = viewerName;
  }

  @Override
  public final void run() {
    if (this.uiLayer.transitionView != null) {
      this.uiLayer.transitionView.setViewerName(viewerName);
    }
  }
}
