/*
 * Runnable that, when run, calls finishScan on the ControllerScanner it was built with.
 */
package unnamed;

final class ScanRestartTask implements Runnable {
  final ControllerScanner owner;

  public ScanRestartTask(ControllerScanner controllerScanner) {
    this.owner = controllerScanner;
  }

  @Override
  public final void run() {
    this.owner.finishScan();
  }
}
