/*
 * Holds the screen capture service and a surface bundle waiting to be sent. setSurface sends the
 * bundle with 502L only when the service is connected and otherwise leaves it in place, so the
 * connection callback can send it once connected.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

public final class ScreenCaptureClient2 {
  public CaptureService service;
  public Bundle surfaceBundle;
  public final Context context;
  public final ServiceConnection connection;

  public ScreenCaptureClient2(Context context2) {
    this.context = context2;
    this.connection = new ScreenCaptureServiceConnection(this);
  }

  public final void setSurface() {
    if (this.service != null) {
      try {
        this.service.setSurface(502L, this.surfaceBundle);
        Log.i("ScreenCaptureClient", "IVrScreenCaptureService.setSurface");
      } catch (RemoteException e) {
        Log.e("ScreenCaptureClient", "Exception when IVrScreenCaptureService.setSurface", e);
      } finally {
        // The bundle is cleared even when the call throws, so a failed send is not retried on
        // reconnect.
        this.surfaceBundle = null;
      }
    }
  }
}
