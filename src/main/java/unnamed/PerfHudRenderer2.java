/*
 * GL renderer for the in-process HUD: recomputes the eye matrices on each surface change and draws
 * through the native context every frame.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import com.google.vr.vrcore.library.extensions.InProcessPerfHudContext;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

final class PerfHudRenderer2 implements GLSurfaceView.Renderer {
  private final PerfHudMatrixManager matrixManager;
  private final InProcessPerfHudContext hudContext;
  private int frameCount;
  private boolean contextReady = false;

  public PerfHudRenderer2(PerfHudMatrixManager matrixManager, InProcessPerfHudContext hudContext) {
    this.matrixManager = matrixManager;
    this.hudContext = hudContext;
    frameCount = 0;
  }

  @Override
  public final void onDrawFrame(GL10 gl10) {
    // The first five frames after surface creation draw nothing; the sixth tells the native side
    // the GL context is ready and sets hudEnabled, so update runs start sending samples.
    if (frameCount < 5) {
      frameCount++;
      return;
    }
    if (!contextReady) {
      InProcessPerfHudContext.nativeOnGlContextReady(hudContext.contextHandle, hudContext.gvrApi.getNativeGvrContext());
      hudContext.hudEnabled = true;
      contextReady = true;
    }
    InProcessPerfHudContext.nativeHudRender(hudContext.contextHandle, matrixManager.leftEyeMatrix, matrixManager.rightEyeMatrix);
  }

  @Override
  public final void onSurfaceChanged(GL10 gl10, int width, int height) {
    gl10.glViewport(0, 0, width, height);
    // Orientation 1, unflipped, means updateMatrices adds no rotation or mirror, only the eye
    // offsets.
    matrixManager.updateMatrices(width, height, 1, false);
  }

  @Override
  public final void onSurfaceCreated(GL10 gl10, EGLConfig eGLConfig) {
    frameCount = 0;
    contextReady = false;
  }
}
