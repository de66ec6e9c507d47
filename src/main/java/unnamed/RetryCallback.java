package unnamed;

/**
 * Once the transition in from the last app is done, the app env is ready to show.
 */
final class RetryCallback implements DashboardAction {
  private final AppEnvManager manager;

  RetryCallback(AppEnvManager manager) {
    this.manager = manager;
  }

  @Override
  public final void execute() {
    if (manager.phase == 2) {
      manager.phase = 3;
      manager.refreshAppEnv();
    }
  }
}
