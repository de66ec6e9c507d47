/*
 * Undoes BindServiceTask: it unregisters the target's stub from the capture service if one is
 * connected. It unbinds only when attached is true, then clears captureService and attached so a
 * later BindServiceTask binds again.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.vr.vrcore.capture.ScreenCaptureTarget;

/** Unregisters the target and unbinds from the screen capture service. */
public final class UnbindServiceTask implements Runnable {
  @Override
  public final void run() {
    ScreenCaptureTarget target = this.target;
    CaptureService service = target.captureService;
    if (service != null) {
      try {
        // A failed unregister is logged, and unbinding still goes ahead.
        service.unregisterTarget(target.captureTargetStub);
      } catch (RemoteException e) {
        Log.e("ScreenCaptureTarget",
            "Unable to unregister with screen capture service.", e);
      }
    }

    if (target.attached) {
      target.context.unbindService(target.serviceConnection);
      target.captureService = null;
      target.attached = false;
    }
  }

  public UnbindServiceTask(ScreenCaptureTarget target) {
    this.target = target;
  }

  private final ScreenCaptureTarget target;
}
