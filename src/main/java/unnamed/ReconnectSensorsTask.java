/*
 * Queued on the view's event queue to call reconnectSensors on the view's GvrApi.
 */
package unnamed;

final class ReconnectSensorsTask implements Runnable {
  private VrGLSurfaceView view;

  ReconnectSensorsTask(VrGLSurfaceView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    this.view.gvrApi.reconnectSensors();
  }
}
