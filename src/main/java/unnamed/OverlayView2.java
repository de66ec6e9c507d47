/*
 * Overlay view that renders through a ScaledRenderer, with enter, exit and transition animators
 * loaded from resources, and redraws continuously. It also owns a VolumeController for its
 * context, and onHide makes the view fully transparent.
 */
package unnamed;

import android.animation.AnimatorInflater;
import android.content.Context;
import android.opengl.GLSurfaceView;

public final class OverlayView2 extends OverlayView {
  public final Context context;

  public final VolumeController volumeController;

  public OverlayView2(Context context) {
    this(context, null, null);
  }

  /**
   * The volume controller and surface view arguments go unused; the field always holds a newly
   * created VolumeController.
   */
  private OverlayView2(Context context, VolumeController volControl, GLSurfaceView surfaceView) {
    super(
            context,
            new ScaledRenderer(context),
            AnimatorInflater.loadAnimator(context, AnimatorRes.overlayEnter),
            AnimatorInflater.loadAnimator(context, AnimatorRes.overlayExit),
            AnimatorInflater.loadAnimator(context, AnimatorRes.overlayTransition),
            null
    );
    this.context = context;

    volumeController = new VolumeController(context);

    setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
  }

  @Override
  public final void onHide() {
    setAlpha(0.f);
  }
}
