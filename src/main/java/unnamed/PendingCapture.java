package unnamed;

/** A capture that is waiting to be fulfilled. */
final class PendingCapture {
  final CaptureListener callback;
  int priority;
  AppEnv capture;

  public PendingCapture(CaptureListener callback) {
    // Starts at MAX_VALUE so the first result from any capturer replaces it. capture stays null if
    // none arrives before the timeout.
    this.priority = Integer.MAX_VALUE;
    this.callback = callback;
  }
}
