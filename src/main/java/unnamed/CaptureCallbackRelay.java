/*
 * Receives each capturer's result and uses the capturer's index in the array as its priority.
 * Index 0 wins: its result goes to the caller at once and the request is cancelled. A higher index
 * only replaces the stored result when it beats the stored priority, and that result is delivered
 * when the timeout fires.
 */
package unnamed;

/** Lets an {@link AppEnvCaptureController} know about the result from an {@link AppEnvCapturer}. */
final class CaptureCallbackRelay implements AppEnvCaptureListener {
  private final AppEnvCaptureController owner;
  private final AppEnvCapturer[] capturers;

  @Override
  public final void onCaptureResult(AppEnvCapturer capturer, AppEnv capture) {
    AppEnvCaptureController owner = this.owner;
    AppEnvCapturer[] capturers = this.capturers;
    // A result that arrives after cancel or timeout finds pending null and is dropped.
    if (owner.pending != null) {
      int length = capturers.length;
      int priority = 0;
      while (true) {
        if (priority >= length) {
          break;
        } else if (capturers[priority] == capturer) {
          if (priority == 0) {
            owner.pending.callback.onCaptureResult(owner, capture);
            owner.cancel();
          } else if (priority < owner.pending.priority) {
            owner.pending.capture = capture;
            owner.pending.priority = priority;
          }
          return;
        } else {
          priority++;
        }
      }
    }
  }

  public CaptureCallbackRelay(AppEnvCaptureController owner, AppEnvCapturer[] capturers) {
    this.owner = owner;
    this.capturers = capturers;
  }
}
