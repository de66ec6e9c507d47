/*
 * Runs on the controller's handler when the 500 ms timeout fires, delivering the best result kept
 * so far, possibly null, and cancelling the request.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class CaptureTimeoutHandler implements Handler.Callback {
  private final AppEnvCaptureController owner;

  @Override
  public final boolean handleMessage(Message msg) {
    PendingCapture pending = this.owner.pending;
    // A message for an earlier request is stale and ignored.
    if (msg.obj == pending && pending != null) {
      pending.callback.onCaptureResult(this.owner, pending.capture);
      this.owner.cancel();
    }
    return true;
  }

  public CaptureTimeoutHandler(AppEnvCaptureController owner) {
    this.owner = owner;
  }
}
