/*
 * Captures the last app frame through the bound screen capture service. start reads the
 * recommended source field of view and binds the service; capture builds a CaptureSession and
 * passes its surface and size to the service in a bundle. deliverPose hands the texture and head
 * pose to the listener once both a frame and a pose have arrived, and cancel and stop tear the
 * session down.
 */
package unnamed;

import android.content.Intent;
import android.graphics.RectF;
import android.opengl.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.vr.ndk.base.BufferViewport;
import com.google.vr.ndk.base.BufferViewportList;
import com.google.vr.ndk.base.GvrApi;

/**
 * Holds at most one capture session. start must run before capture, because capture reads
 * sourceFov, which start sets.
 */
final class ScreenCaptureClient implements AppEnvCapturer {
  /**
   * The session in progress; null when idle, so cancel and deliverPose act only on a live one.
   */
  public CaptureSession currentSession;
  private final ScreenCaptureClient2 serviceConnection;
  private final GvrApi gvrApi;
  private RectF sourceFov;
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  public ScreenCaptureClient(ScreenCaptureClient2 serviceConnection, GvrApi gvrApi) {
    this.serviceConnection = serviceConnection;
    this.gvrApi = gvrApi;
  }

  @Override
  public void capture(AppEnvCaptureListener captureListener) {
    // Drops any earlier session first, so a new capture replaces rather than overlaps it.
    cancel();
    CaptureSession captureSession =
        new CaptureSession(captureListener, SurfaceTextureWrapperProvider.createSurfaceTexture());

    // The capture buffer size is derived from the recommended source field of view.
    captureSession.width = Math.round((sourceFov.left + sourceFov.right) * 2.8444445F);
    // Height uses the same scale as width; e.g. top 40 and bottom 40 give round(80 × 2.8444445) =
    // 228.
    captureSession.height = Math.round((sourceFov.top + sourceFov.bottom) * 2.8444445F);
    captureSession.fov = sourceFov;
    captureSession.texture.surfaceTexture.setDefaultBufferSize(captureSession.width, captureSession.height);
    captureSession.texture.setFrameListener(new FrameAvailableListener(this, captureSession));

    // The pose arrives through a result receiver that wraps this client and the session.
    HeadPoseResultReceiver poseReceiver = new HeadPoseResultReceiver(new CaptureRequest(this, captureSession));

    Bundle bundle = new Bundle();
    bundle.putParcelable("primary-surface", captureSession.surface);
    bundle.putInt("primary-surface-width", captureSession.width);
    bundle.putInt("primary-surface-height", captureSession.height);
    bundle.putParcelable("pose-result-callback", poseReceiver);
    bundle.putInt("capture-type", 2);
    // setSurface passes the stored bundle to the service; cancel withdraws it by storing null the
    // same way.
    serviceConnection.surfaceBundle = bundle;
    serviceConnection.setSurface();

    // Assigned only after the service has the params, so cancel never sees a half-built
    // session.
    currentSession = captureSession;
  }

  @Override
  public void cancel() {
    if (currentSession != null) {
      // The surface is withdrawn from the service before it is released below.
      serviceConnection.surfaceBundle = null;
      serviceConnection.setSurface();
      // Detaching the listener before release keeps frame callbacks from reaching this session.
      currentSession.texture.setFrameListener(null);
      currentSession.texture.release();
      currentSession.surface.release();
      currentSession = null;
    }
  }

  public void deliverPose() {
    // All three must hold: a live session, a delivered frame and a received head pose; otherwise
    // nothing happens and a later call can deliver.
    if (currentSession != null && currentSession.frameAvailable && currentSession.headPose != null) {
      LastFrameInfo info = new LastFrameInfo(currentSession.fov, currentSession.headPose);
      AppEnvState screenCaptureFrame = new AppEnvState(
          1, currentSession.texture, currentSession.width, currentSession.height, info);

      AppEnvCaptureListener callback = currentSession.callback;
      // Only the surface is released; the texture goes on to the listener inside the AppEnvState.
      currentSession.surface.release();
      // Cleared before the callback, so a callback that starts a new capture will not have its
      // handed-over texture released by cancel.
      currentSession = null;
      callback.onCaptureResult(this, screenCaptureFrame);
    }
  }

  @Override
  public boolean isPending() {
    throw null;
  }

  @Override
  public void start() {
    BufferViewportList viewports = gvrApi.createBufferViewportList();
    gvrApi.getRecommendedBufferViewports(viewports);

    BufferViewport viewport = gvrApi.createBufferViewport();
    // Only the first recommended viewport's field of view is used.
    viewports.get(0, viewport);
    RectF rect = new RectF();
    viewport.getSourceFov(rect);

    this.sourceFov = rect;

    Log.i("ScreenCaptureClient", "Binding ScreenCaptureService");
    Intent intent = new Intent("com.google.vr.vrcore.BIND_CAPTURE_SERVICE").setPackage("com.google.vr.vrcore");
    serviceConnection.context.bindService(intent, serviceConnection.connection, 1);
  }

  @Override
  public void stop() {
    cancel();

    Log.i("ScreenCaptureClient", "Unbinding ScreenCaptureService");
    serviceConnection.context.unbindService(serviceConnection.connection);
    // Dropped so no stale service handle remains after unbinding.
    serviceConnection.service = null;
  }

  /**
   * Returns a new 16-element identity matrix.
   */
  public static float[] identityMatrix() {
    float[] matrix = new float[16];
    Matrix.setIdentityM(matrix, 0);
    return matrix;
  }
}
