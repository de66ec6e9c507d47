/*
 * Mutable record for one capture: the listener, the texture with a Surface made from it, and the
 * size, field of view, head pose and frame-arrived flag that listeners fill in later.
 */
package unnamed;

import android.graphics.RectF;
import android.view.Surface;

import com.google.vr.vrcore.modules.sysui.util.SurfaceTextureWrapper;

final class CaptureSession {
  final AppEnvCaptureListener callback;
  final SurfaceTextureWrapper texture;
  final Surface surface;
  int width;
  int height;
  RectF fov;
  float[] headPose;
  boolean frameAvailable;

  public CaptureSession(AppEnvCaptureListener callback, SurfaceTextureWrapper texture) {
    this.callback = callback;
    this.texture = texture;
    this.surface = new Surface(texture.surfaceTexture);
  }
}
