/*
 * Mirrors the binding into CastSessionManager.active: true once the presentation service connects,
 * false when the connection drops.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.vr.vrcore.capture.cast.CastSessionManager;

/** CastSessionManager's binding to the presentation service while a session runs. */
public final class PresentationConnectionImpl implements ServiceConnection {
  private final CastSessionManager sessionManager;

  public PresentationConnectionImpl(CastSessionManager sessionManager) {
    this.sessionManager = sessionManager;
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder service) {
    sessionManager.active = true;
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    // Android calls this when the service's process dies; the binding remains, so a restarted
    // service calls onServiceConnected and sets active back.
    sessionManager.active = false;
  }
}
