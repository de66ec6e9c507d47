package unnamed;

/**
 * Ends the fast-path fade-out of the app env 500 ms after it began, unless a new show took it back.
 */
final class TransitionOutRunnable implements Runnable {
  private final AppEnvManager manager;

  TransitionOutRunnable(AppEnvManager manager) {
    this.manager = manager;
  }

  @Override
  public final void run() {
    if (manager.phase == 5) {
      manager.hideAppEnv();
    }
  }
}
