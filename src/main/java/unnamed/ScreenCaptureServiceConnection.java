/*
 * Connection callbacks for ScreenCaptureClient2. On connect it stores the service and sends a
 * surface bundle that was set before the connection came up. On disconnect it only clears the
 * service, so setSurface skips sending and a bundle set meanwhile waits for the next connect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

final class ScreenCaptureServiceConnection implements ServiceConnection {
  final ScreenCaptureClient2 client;

  public ScreenCaptureServiceConnection(ScreenCaptureClient2 screenCaptureClient) {
    this.client = screenCaptureClient;
  }

  @Override
  public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    Log.i("ScreenCaptureClient", "ScreenCaptureService connected");
    ScreenCaptureClient2 screenCaptureClient = this.client;
    CaptureService iVrScreenCaptureService = null;
    if (iBinder != null) {
      IInterface queryLocalInterface =
          iBinder.queryLocalInterface("com.google.vr.vrcore.capture.api.IVrScreenCaptureService");
      // The local object is used directly in-process; otherwise a proxy makes the calls across
      // processes.
      iVrScreenCaptureService =
          (queryLocalInterface instanceof CaptureService)
              ? (CaptureService) queryLocalInterface
              : new CaptureServiceProxy(iBinder);
    }
    screenCaptureClient.service = iVrScreenCaptureService;
    // setSurface also checks for a null service, so a null binder leaves the bundle waiting.
    if (this.client.surfaceBundle != null) {
      this.client.setSurface();
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName componentName) {
    Log.w("ScreenCaptureClient", "ScreenCaptureService crashed");
    this.client.service = null;
  }
}
