/*
 * Broadcast receiver that stops casting through the shared cast session manager it was given. It
 * does this for any intent it receives, whatever the action.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.vr.vrcore.capture.cast.CastSessionManager;

/** The Disconnect action of the cast notification: stops casting. */
public final class DisconnectReceiver extends BroadcastReceiver {
  private final CastSessionManager sessionManager;

  public DisconnectReceiver(CastSessionManager sessionManager) {
    this.sessionManager = sessionManager;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // The context and intent are not read, so any broadcast this receiver is registered for ends
    // the session.
    sessionManager.stopCasting();
  }
}
