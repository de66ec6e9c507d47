/*
 * Check that finishes the orientation exit flow with true only if the device is still upside down
 * when it runs.
 */
package unnamed;

public final class OrientationExitTask implements Runnable {
  final OrientationExitListener exitFlow;

  public OrientationExitTask(OrientationExitListener exitFlow) {
    this.exitFlow = exitFlow;
  }

  @Override
  public final void run() {
    OrientationExitListener exitFlow = this.exitFlow;
    if (exitFlow.isUpsideDown) {
      exitFlow.finishExitFlow(true);
    }
  }
}
