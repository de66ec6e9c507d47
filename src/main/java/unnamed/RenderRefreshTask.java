/*
 * Runnable that calls b() on the renderer of the view's controller. The renderer is looked up when
 * run() executes, not when the task is built.
 */
package unnamed;

import com.google.vr.gvr.platform.android.VrAppRenderer;

final class RenderRefreshTask implements Runnable {
    final VrGLSurfaceView surfaceView;

    public RenderRefreshTask(VrGLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    @Override
    public final void run() {
        VrAppRenderer renderer = this.surfaceView.controller.renderer;
        renderer.b();
    }
}
