/*
 * Runnable that refreshes the view's display metrics through its GvrApi before calling
 * renderer.c().
 */
package unnamed;

final class ConfigChangeTask implements Runnable {
  private VrGLSurfaceView view;

  ConfigChangeTask(VrGLSurfaceView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    this.view.gvrApi.refreshDisplayMetrics();
    this.view.renderer.c();
  }
}
