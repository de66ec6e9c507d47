/*
 * Draws the watermark drawable onto the target's native watermark surface, passing the no-op
 * EmptyCallback; a targetId of 0 ends the task early. Only the id check and the surface lookup
 * hold the target's lock, so drawing does not block other code that synchronizes on the target.
 */
package unnamed;

import android.view.Surface;
import com.google.vr.vrcore.R;

import com.google.vr.vrcore.capture.ScreenCaptureTarget;

public final class WatermarkSurfaceTask implements Runnable {
  @Override
  public final void run() {
    Surface surface = null;
    ScreenCaptureTarget target = this.target;
    synchronized (target) {
      if (target.targetId == 0) {
        return;
      }
      surface = ScreenCaptureTarget.nativeGetWatermarkSurface(target.targetId,
          target.surfaceHandle);
    }
    target.drawResource(
        R.drawable.watermark,
        surface, EmptyCallback.instance);
  }

  public WatermarkSurfaceTask(ScreenCaptureTarget target) {
    this.target = target;
  }

  private final ScreenCaptureTarget target;
}
