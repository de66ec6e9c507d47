/*
 * Queued by recenter so that renderer.f() runs on the view's event queue.
 */
package unnamed;

final class ResetTask implements Runnable {
  private VrGLSurfaceView view;

  ResetTask(VrGLSurfaceView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    this.view.renderer.f();
  }
}
