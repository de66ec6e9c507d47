package unnamed;

/**
 * Takes a captured app env as the one to show; without a capture the system environment is shown.
 */
final class CaptureResultListener implements AppEnvCaptureListener {
  private final AppEnvManager manager;

  CaptureResultListener(AppEnvManager manager) {
    this.manager = manager;
  }

  @Override
  public final void onCaptureResult(AppEnvCapturer capturer, AppEnv capture) {
    manager.appEnvState = capture != null ? capture : AppEnv.systemEnvironment();
    manager.refreshAppEnv();
  }
}
