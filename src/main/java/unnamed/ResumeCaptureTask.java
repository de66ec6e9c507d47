/*
 * Clears the paused flag of the owning capture service's target state when run.
 */
package unnamed;

public final class ResumeCaptureTask implements Runnable {
  public ResumeCaptureTask(CaptureServiceStub owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.service.targetState.setPaused(false);
  }

  private final CaptureServiceStub owner;
}
