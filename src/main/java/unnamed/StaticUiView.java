/*
 * Sets up an OverlayView with a new GvrRenderer, three animators inflated from resources and an
 * AudioVolumeController that shares the caller's VrSettings.
 */
package unnamed;

import android.animation.AnimatorInflater;
import android.content.Context;
import com.google.vr.vrcore.R;

/**
 * The null char[] selects the overlay constructor of GvrRenderer.
 */
public final class StaticUiView extends OverlayView {
   public final Context context;
   public final AudioVolumeController audioVolumeController;

   public StaticUiView(Context context, VrSettings vrSettings) {
      super(context, new GvrRenderer(context, (char[])null),
            AnimatorInflater.loadAnimator(context, R.animator.static_ui_fade_in),
            AnimatorInflater.loadAnimator(context, R.animator.static_ui_hold),
            AnimatorInflater.loadAnimator(context, R.animator.static_ui_fade_out));
      this.context = context;
      this.audioVolumeController = new AudioVolumeController(context, vrSettings);
      this.setRenderMode(1);
   }

   public final void onHide() {
      // Hiding sets alpha to 0 as well, so the view stays transparent, not just invisible, until
      // alpha is set again.
      this.setAlpha(0.0F);
   }
}
