/*
 * GL view that hosts the HUD renderer above other views on a translucent surface.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;

import com.google.vr.cardboard.VrParamsProvider;
import com.google.vr.cardboard.VrParamsProviderFactory;
import com.google.vr.vrcore.library.extensions.InProcessPerfHudContext;

public final class PerfHudSurfaceView extends GLSurfaceView {
  private final PerfHudRenderer2 renderer;

  public PerfHudSurfaceView(Context context, InProcessPerfHudContext hudContext) {
    super(context);

    VrParamsProvider paramsProvider = VrParamsProviderFactory.create(context);
    PerfHudMatrixManager matrixManager = PerfHudMatrixManager.create(context, paramsProvider);
    this.renderer = new PerfHudRenderer2(matrixManager, hudContext);
    // OpenGL ES 3 with 8-bit RGBA and no depth or stencil; the translucent format and top z-order
    // let the HUD blend over the app.
    setEGLContextClientVersion(3);
    setEGLConfigChooser(8, 8, 8, 8, 0, 0);
    getHolder().setFormat(PixelFormat.TRANSLUCENT);
    setZOrderOnTop(true);
    setRenderer(renderer);
    // Draws only on requestRender(), which the in-process updater calls every 50 ms.
    setRenderMode(RENDERMODE_WHEN_DIRTY);
  }
}
