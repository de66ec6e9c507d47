/*
 * Stores the new active VR component, which may be null, and runs registerTarget again for a
 * pending target with a matching package name, since registerTarget lets that package take an
 * empty active slot.
 */
package unnamed;

import android.content.ComponentName;

/** Records the active VR component and activates its pending target. */
public final class SetActiveComponentTask implements Runnable {
  public SetActiveComponentTask(CaptureServiceStub owner,
      ComponentName component) {
    this.owner = owner;
    this.component = component;
  }

  @Override
  public final void run() {
    CaptureServiceStub container = owner;
    ComponentName component = this.component;

    CaptureTargetState state = container.service.targetState;
    String packageName = (component != null ? component.getPackageName()
                                            : "null");
    String.format("SetActiveVrComponent to %s.", packageName);
    state.activeComponent = component;
    // Example: pending target "a.b" with component a.b/.Main gives packageName "a.b", so
    // registerTarget runs; a pending "c.d" is left waiting.
    if (state.pendingTarget != null
        && state.pendingTarget.name.equals(packageName)) {
      state.registerTarget(state.pendingTarget);
    }
  }

  private final CaptureServiceStub owner;
  private final ComponentName component;
}
