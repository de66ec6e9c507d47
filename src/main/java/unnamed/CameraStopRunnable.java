/*
 * Releases a BarcodeCameraView's camera through its CameraHolder, run off the UI thread after the
 * preview surface is destroyed.
 */
package unnamed;

import android.graphics.SurfaceTexture;

final class CameraStopRunnable implements Runnable {
  final BarcodeCameraView view;
  final SurfaceTexture texture;

  public CameraStopRunnable(BarcodeCameraView view, SurfaceTexture surfaceTexture) {
    this.view = view;
    texture = surfaceTexture;
  }

  @Override
  public final void run() {
    view.cameraHolder.releaseCamera();
  }
}
