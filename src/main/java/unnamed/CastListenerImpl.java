package unnamed;

import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.google.vr.vrcore.capture.cast.CastPresentationService;
import com.google.vr.vrcore.capture.cast.CastSessionManager;

/** Follows the remote-display session that CastSessionManager started. */
public final class CastListenerImpl implements CastLogger.Callbacks {
  /** Id of the cast session's notification. */
  public static final int NOTIFICATION_ID = 9;

  private final CastSessionManager sessionManager;

  public CastListenerImpl(CastSessionManager sessionManager) {
    this.sessionManager = sessionManager;
  }

  @Override
  public final void onServiceCreated(CastLogger service) {
    if (sessionManager.stopRequested) {
      // Stopped while it connected: the session ends before it casts.
      CastPresentationService.stopService();
      return;
    }
    // Held while the session runs, so the manager hears if the presentation service goes away.
    sessionManager.bindService(new Intent(sessionManager, CastPresentationService.class),
        sessionManager.presentationConnection, 0);
  }

  @Override
  public final void onRemoteDisplaySessionStarted(CastLogger service) {
    sessionManager.connecting = false;
    sessionManager.sessionStartTime = SystemClock.elapsedRealtime();
    sessionManager.notifyListeners();
    sessionManager.notificationHelper.notifyCritical(
        NOTIFICATION_ID, sessionManager.createNotification());
  }

  @Override
  public final void onRemoteDisplaySessionError(String error) {
    Log.e("CastSessionManager", "Cast session failed: " + error);
    sessionManager.connecting = false;
    sessionManager.logCaptureError(CaptureError.UNKNOWN_ERROR);
    ended();
  }

  @Override
  public final void onRemoteDisplaySessionEnded(CastLogger service) {
    ended();
  }

  private void ended() {
    sessionManager.connecting = false;
    if (sessionManager.active) {
      sessionManager.unbindService(sessionManager.presentationConnection);
      sessionManager.active = false;
    }
    sessionManager.notificationHelper.cancelNotification(NOTIFICATION_ID);
    sessionManager.notifyListeners();
  }
}
