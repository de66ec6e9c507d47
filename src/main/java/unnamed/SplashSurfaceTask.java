/*
 * Draws the splash drawable onto the target's native splash surface; a targetId of 0 ends the task
 * early. Only the id check and the surface lookup hold the target's lock, so drawing happens
 * outside it, with a null callback.
 */
package unnamed;

import android.view.Surface;
import com.google.vr.vrcore.R;

import com.google.vr.vrcore.capture.ScreenCaptureTarget;

public final class SplashSurfaceTask implements Runnable {
  @Override
  public final void run() {
    Surface surface = null;
    ScreenCaptureTarget target = this.target;
    synchronized (target) {
      if (target.targetId == 0) {
        return;
      }
      surface = ScreenCaptureTarget.nativeGetSplashSurface(target.targetId,
          target.surfaceHandle);
    }
    target.drawResource(
        R.drawable.splash_screen,
        surface, null);
  }

  public SplashSurfaceTask(ScreenCaptureTarget target) {
    this.target = target;
  }

  private final ScreenCaptureTarget target;
}
