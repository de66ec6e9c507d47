package unnamed;

/** A capture that is waiting to be fulfilled. */
final class PendingCapture {
  final AppEnvCaptureListener callback;
  int priority;
  AppEnv capture;

  public PendingCapture(AppEnvCaptureListener callback) {
    // Starts at MAX_VALUE so the first result from any capturer replaces it. capture stays null if
    // none arrives before the timeout.
    this.priority = Integer.MAX_VALUE;
    this.callback = callback;
  }
}
