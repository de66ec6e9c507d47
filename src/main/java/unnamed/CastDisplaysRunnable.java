/*
 * Builds the list of displays usable for the current session and hands it to a callback in one
 * call. run reads the route list from the CastRouter for the holder's session manager and keeps
 * only routes compatible with the manager's app config. It pairs each device, rebuilt from its
 * bundle, with the route's ID. If the callback's binder call fails, it logs instead of
 * propagating.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.cast.CastDevice;
import com.google.vr.vrcore.capture.cast.CastSessionManager;

import java.util.ArrayList;
import java.util.List;

public final class CastDisplaysRunnable implements Runnable {
  private final DisplayListCallback callback;
  private final CastServiceBinder sessionHolder;

  public CastDisplaysRunnable(CastServiceBinder sessionHolder, DisplayListCallback callback) {
    this.sessionHolder = sessionHolder;
    this.callback = callback;
  }

  @Override
  public final void run() {
    CastServiceBinder sessionHolder = this.sessionHolder;
    DisplayListCallback callback = this.callback;
    try {
      // Binder calls can raise RemoteException at runtime; this keeps the handler below legal.
      if (false) {
        throw (RemoteException) null;
      }
      CastSessionManager sessionManager = sessionHolder.sessionManager;
      List<CastDevice2> displays = new ArrayList<>();
      List<CastDeviceInfo> devices = CastRouter.getInstance(sessionManager).getRoutes();
      int size = devices.size();
      // The callback receives the list even when no route qualifies, so an empty list means no
      // compatible display was found.
      for (int i = 0; i < size; i++) {
        CastDeviceInfo info = devices.get(i);
        if (info.isCompatible(sessionManager.appConfig)) {
          CastDevice device = CastDevice.getFromBundle(info.deviceBundle);
          String deviceId = info.deviceId;
          displays.add(new CastDevice2(device, deviceId));
        }
      }
      callback.onDisplaysReceived(displays);
    } catch (RemoteException e) {
      Log.e("CastSessionManager", "Unable to call onGetCastDisplays.", e);
    }
  }
}
