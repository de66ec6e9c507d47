/*
 * Shows or hides the UiLayer's alignment marker according to the flag fixed at construction,
 * mapping it to a visibility through UiLayer.computeVisibility when run.
 */
package unnamed;

import com.google.vr.cardboard.UiLayer;

/**
 * Runnable that sets the visibility of the alignment marker.
 */
public final class SetAlignmentMarkerVisibilityRunnable implements Runnable {
  private UiLayer uiLayer;
  private boolean visible;

  public SetAlignmentMarkerVisibilityRunnable(UiLayer uiLayer, boolean visible) {
    this.uiLayer = uiLayer;
    this.visible = visible;
  }

  @Override
  public final void run() {
    this.uiLayer.alignmentMarker.setVisibility(UiLayer.computeVisibility(this.visible));
  }
}
