/*
 * Runnable that pauses the active capture target through the service's target state; with no
 * active target it does nothing.
 */
package unnamed;

public final class PauseTask implements Runnable {
  public PauseTask(CaptureServiceStub owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    CaptureServiceStub container = owner;
    container.service.targetState.setPaused(true);
  }
  private final CaptureServiceStub owner;
}
