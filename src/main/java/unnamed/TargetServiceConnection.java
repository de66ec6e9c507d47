/*
 * Connection callbacks for a screen capture target. On connect, it stores the capture service on
 * the target, using the local object when in-process or else a proxy, and registers the target's
 * stub with it. Disconnect and binding death clear the reference. A targetId of 0, checked under
 * the target's lock, ends the connect handler before anything is stored.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.vr.vrcore.capture.ScreenCaptureTarget;

/** Registers the target with the screen capture service once connected. */
public final class TargetServiceConnection implements ServiceConnection {
  public TargetServiceConnection(ScreenCaptureTarget target) {
    this.target = target;
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder binder) {
    synchronized (target) {
      if (target.targetId == 0) {
        return;
      }
    }

    if (binder != null) {
      IInterface localInterface = binder.queryLocalInterface(
          "com.google.vr.vrcore.capture.api.IVrScreenCaptureService");
      target.captureService = localInterface instanceof CaptureService
          ? (CaptureService) localInterface
          : new CaptureServiceProxy(binder);
    } else {
      target.captureService = null;
    }

    try {
      // A failed registration is only logged; captureService stays set, so UnbindServiceTask will
      // still try to unregister.
      target.captureService.registerTarget(target.captureTargetStub);
    } catch (RemoteException e) {
      Log.e("ScreenCaptureTarget",
          "Unable to register with screen capture service.", e);
    }
  }

  @Override
  public final void onBindingDied(ComponentName name) {
    target.captureService = null;
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    target.captureService = null;
  }

  final ScreenCaptureTarget target;
}
