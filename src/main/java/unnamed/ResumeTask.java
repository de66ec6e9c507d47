/*
 * Queued by onResume so that renderer.c() runs on the view's event queue.
 */
package unnamed;

final class ResumeTask implements Runnable {
  private VrGLSurfaceView view;

  ResumeTask(VrGLSurfaceView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    this.view.renderer.c();
  }
}
