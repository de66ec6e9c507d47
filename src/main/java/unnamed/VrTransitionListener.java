/*
 * Forwards transition view callbacks to the static VrAppRenderer.a with the renderer and its b
 * field. It passes 2001 when a transition finishes and 2002 when the viewer is switched.
 */
package unnamed;

import com.google.vr.cardboard.TransitionView;
import com.google.vr.gvr.platform.android.VrAppRenderer;

public final class VrTransitionListener implements TransitionView.TransitionListener {
  private VrAppRenderer renderer;

  public VrTransitionListener(VrAppRenderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void onTransitionDone() {
    VrAppRenderer.a(this.renderer, this.renderer.b,
        2001);
  }

  @Override
  public final void onSwitchViewer() {
    VrAppRenderer.a(this.renderer, this.renderer.b,
        2002);
  }
}
