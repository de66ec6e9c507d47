/*
 * Queued runnable that refreshes display metrics through the view's GvrApi when run.
 */
package unnamed;

final class RefreshDisplayTask implements Runnable {
  private VrGLSurfaceView view;

  RefreshDisplayTask(VrGLSurfaceView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    this.view.gvrApi.refreshDisplayMetrics();
  }
}
