/*
 * Binder connection callbacks for CastSessionClient. On connect it stores the service on the
 * session, registers the session's listener under the dashboard component and asks for status. If
 * display callbacks are already waiting, it also asks for displays. A RemoteException during
 * registration, or a disconnect, unbinds the session, gives waiting display callbacks an empty
 * list and sets status 1, the code that makes notifyListener call onDisconnected.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import java.util.Collections;

final class CastServiceConnection3 implements ServiceConnection {
  final CastSessionClient session;

  public CastServiceConnection3(CastSessionClient castSessionClient) {
    this.session = castSessionClient;
  }

  @Override
  public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    IInterface queryLocalInterface;
    CastSessionClient castSessionClient = this.session;
    CastSessionManager2 castSessionManager = null;
    if (iBinder != null) {
      queryLocalInterface =
          iBinder.queryLocalInterface("com.google.vr.vrcore.capture.cast.api.ICastSessionManager");
      // The local object is used directly when the binder lives in this process; otherwise a proxy
      // carries calls across processes.
      castSessionManager =
          (queryLocalInterface instanceof CastSessionManager2)
              ? (CastSessionManager2) queryLocalInterface
              : new CastSessionManagerProxy(iBinder);
    }
    castSessionClient.castService = castSessionManager;
    try {
      this.session.castService.registerListener(
          CastSessionClient.VR_DASHBOARD_COMPONENT, this.session.listener);
      this.session.castService.requestStatus();
    } catch (RemoteException e) {
      Log.e("CastSessionClient", "Exception while registering cast listener", e);
      this.session.unbind();
      this.session.dispatchDisplays(Collections.emptyList());
      this.session.setStatus(1, null);
      return;
    }
    // requestDisplays does nothing while castService is null, so callbacks queued before the
    // connection came up are served here.
    if (!this.session.displayListeners.isEmpty()) {
      this.session.requestDisplays();
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName componentName) {
    CastSessionClient castSessionClient = this.session;
    // The service is cleared before unbind, so unbind does not try to unregister over a connection
    // that is already gone.
    castSessionClient.castService = null;
    castSessionClient.unbind();
    this.session.dispatchDisplays(Collections.emptyList());
    this.session.setStatus(1, null);
  }
}
