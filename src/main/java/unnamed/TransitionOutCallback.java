package unnamed;

/**
 * Hides the app env once the transition back to the previous app is done, unless a new show took
 * it back meanwhile.
 */
final class TransitionOutCallback implements DashboardAction {
  private final AppEnvManager manager;

  TransitionOutCallback(AppEnvManager manager) {
    this.manager = manager;
  }

  @Override
  public final void execute() {
    if (manager.phase == 5) {
      manager.hideAppEnv();
    }
  }
}
