/*
 * Binds the target to the capture service at most once; the attached flag blocks repeat binds and
 * tells UnbindServiceTask whether there is a binding to undo.
 */
package unnamed;

import android.content.Intent;

import com.google.vr.vrcore.capture.ScreenCaptureTarget;

/** Binds the target to the screen capture service if not yet bound. */
public final class BindServiceTask implements Runnable {
  @Override
  public final void run() {
    ScreenCaptureTarget target = this.target;
    if (!target.attached) {
      Intent intent = new Intent("com.google.vr.vrcore.BIND_CAPTURE_SERVICE");
      intent.setPackage("com.google.vr.vrcore");
      // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not already
      // running.
      target.context.bindService(intent, target.serviceConnection, 1);
      target.attached = true;
    }
  }

  public BindServiceTask(ScreenCaptureTarget target) {
    this.target = target;
  }

  private final ScreenCaptureTarget target;
}
