/*
 * One-shot frame listener for a single capture: on the first frame it removes itself and, if the
 * capture is still the client's current session, marks the frame available and calls deliverPose
 * on the client.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.util.Log;

/** Marks the capture's frame as available once the texture receives it. */
final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
  private final ScreenCaptureClient capturer;
  private final CaptureSession capture;

  @Override
  public final void onFrameAvailable(SurfaceTexture texture) {
    ScreenCaptureClient same = this.capturer;
    CaptureSession capture = this.capture;
    // Removed first so later frames on this texture do not run it again.
    texture.setOnFrameAvailableListener(null);
    // Identity check; a canceled or replaced capture only logs.
    if (capture == same.currentSession) {
      Log.i("LastFrameAppEnvCapturer", "onFrameAvailable");
      capture.frameAvailable = true;
      same.deliverPose();
    } else {
      Log.i("LastFrameAppEnvCapturer", "onFrameAvailable for canceled capture");
    }
  }

  public FrameAvailableListener(ScreenCaptureClient capturer, CaptureSession capture) {
    this.capturer = capturer;
    this.capture = capture;
  }
}
