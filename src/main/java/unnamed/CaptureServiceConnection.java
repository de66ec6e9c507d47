/*
 * Keeps the lifecycle service's service field in step with the capture service binding. On connect
 * it stores the in-process object when the binder is local, or else a proxy, and then forwards any
 * already-known current VR component. On disconnect the field is cleared.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.vr.vrcore.capture.CaptureLifecycleService;

/** Hands the screen capture service to the lifecycle service once connected. */
public final class CaptureServiceConnection implements ServiceConnection {
  public CaptureServiceConnection(CaptureLifecycleService service) {
    this.service = service;
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder binder) {
    if (binder != null) {
      IInterface localInterface = binder.queryLocalInterface(
          "com.google.vr.vrcore.capture.api.IVrScreenCaptureService");
      // queryLocalInterface returns the service object itself when it lives in this process, so no
      // proxy is built in that case.
      service.service = localInterface instanceof CaptureService
          ? (CaptureService) localInterface
          : new CaptureServiceProxy(binder);
    } else {
      service.service = null;
    }

    ComponentName component = service.currentComponent;
    if (component != null) {
      try {
        service.service.setActiveVrComponent(component);
      } catch (RemoteException e) {
        Log.e("CaptureLifecycleService",
            "Unable to set current Vr activity on screen capture service.", e);
        // A failed forward drops the reference, leaving the field null just as after a disconnect.
        service.service = null;
      }
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    service.service = null;
  }

  final CaptureLifecycleService service;
}
