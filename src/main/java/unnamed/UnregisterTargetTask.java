/*
 * Runnable that unregisters a target from the service's target state, which may promote a waiting
 * pending target into the active slot.
 */
package unnamed;

public final class UnregisterTargetTask implements Runnable {
  public UnregisterTargetTask(
      CaptureServiceStub owner, CaptureTarget target) {
    this.owner = owner;
    this.target = target;
  }

  @Override
  public final void run() {
    CaptureServiceStub container = owner;
    container.service.targetState.unregisterTarget(target);
  }

  private final CaptureServiceStub owner;
  private final CaptureTarget target;
}
