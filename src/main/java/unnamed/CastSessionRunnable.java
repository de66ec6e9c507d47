package unnamed;

import com.google.vr.vrcore.capture.cast.CastSessionManager;

/** A runnable that dispatches message 9 to the session manager's handler. */
final class CastSessionRunnable implements Runnable {
  private final CastSessionManager sessionManager;

  public CastSessionRunnable(CastSessionManager sessionManager) {
    this.sessionManager = sessionManager;
  }

  @Override
  public final void run() {
    // Only forwards message 9. Handling happens on whatever thread that handler runs.
    this.sessionManager.handler.dispatch(9);
  }
}
