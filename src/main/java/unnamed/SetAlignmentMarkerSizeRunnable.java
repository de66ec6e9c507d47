/*
 * Resizes the UiLayer's alignment marker to a multiple of its base dimension. It changes the width
 * or the height depending on how the marker is laid out.
 */
package unnamed;

import android.widget.RelativeLayout;

import com.google.vr.vrcore.R;
import com.google.vr.cardboard.UiLayer;

/**
 * Runnable that sets the size of the alignment marker.
 */
public final class SetAlignmentMarkerSizeRunnable implements Runnable {
  private UiLayer uiLayer;
  private float scale;

  public SetAlignmentMarkerSizeRunnable(UiLayer uiLayer, float scale) {
    this.uiLayer = uiLayer;
    this.scale = scale;
  }

  @Override
  public final void run() {
    RelativeLayout.LayoutParams layoutParams =
        (RelativeLayout.LayoutParams) this.uiLayer.alignmentMarker.getLayoutParams();
    int width = (int) (this.uiLayer.context.getResources().getDimension(R.dimen.alignment_marker_height));
    // Both casts truncate: a base of 33.7 px becomes 33, and a scale of 0.5 then gives 16.
    int size = (int) (width * this.scale);
    // A vertically centred marker has its width changed, and any other marker has its height
    // changed.
    if (layoutParams.getRule(RelativeLayout.CENTER_VERTICAL) == RelativeLayout.TRUE) {
      layoutParams.width = size;
    } else {
      layoutParams.height = size;
    }
    this.uiLayer.alignmentMarker.setLayoutParams(layoutParams);
  }
}
