/*
 * Connects CastPresentation to the bound capture service. On connect it resolves the binder to a
 * CaptureService and registers the presentation's listener paired with its component. On
 * disconnect it clears the reference, so the presentation stops sending.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

final class CastServiceConnection implements ServiceConnection {
  final CastPresentation presentation;

  public CastServiceConnection(CastPresentation presentation) {
    this.presentation = presentation;
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder service) {
    CastPresentation presentation = this.presentation;
    CaptureService proxy = null;
    if (service != null) {
      // A service in the same process is used directly; a remote binder is wrapped in
      // CaptureServiceProxy.
      IInterface localInterface =
          service.queryLocalInterface("com.google.vr.vrcore.capture.api.IVrScreenCaptureService");
      if (localInterface instanceof CaptureService) {
        proxy = (CaptureService) localInterface;
      } else {
        proxy = new CaptureServiceProxy(service);
      }
    }
    presentation.captureService = proxy;
    try {
      // Binder calls can raise RemoteException at runtime; this keeps the handler below legal.
      if (false) {
        throw (RemoteException) null;
      }
      CastPresentation presentation1 = this.presentation;
      presentation1.captureService.addListener(presentation1.listener, presentation1.componentName);
    } catch (RemoteException e) {
      Log.e("CastScreenPresentation", "Unable to add listener to screen capture service.", e);
      // Clearing the reference after a failed registration makes later sendSurfaceConfig calls
      // return without a binder call.
      presentation.captureService = null;
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    this.presentation.captureService = null;
  }
}
