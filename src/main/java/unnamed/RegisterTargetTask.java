/*
 * Registers a target with the service's target state. An already active target is left alone. A
 * pending one is run through registerTarget again so it can be promoted now. A new one gets a
 * record whose death action unregisters it.
 */
package unnamed;

public final class RegisterTargetTask implements Runnable {
  public RegisterTargetTask(
      CaptureServiceStub owner, CaptureTarget target, String name) {
    this.owner = owner;
    this.target = target;
    this.name = name;
  }

  @Override
  public final void run() {
    CaptureServiceStub container = owner;
    CaptureTarget target = this.target;
    String name = this.name;

    CaptureTargetState state = container.service.targetState;
    if (state.isActiveTarget(target)) {
      String.format("RegisterCaptureTarget: %s is already the active target",
          name);
      return;
    } else if (state.isPendingTarget(target)) {
      state.registerTarget(state.pendingTarget);
      return;
    }

    state.registerTarget(new CaptureTargetRecord(
        target, name, new TargetDeathRecipient(state, name, target)));
  }

  private final CaptureServiceStub owner;
  private final CaptureTarget target;
  private final String name;
}
