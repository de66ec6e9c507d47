/*
 * Holds the session's target app and an exiting flag that other threads read.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** App-specific data for the current session. */
public final class SessionTarget {
  public final AtomicBoolean exiting = new AtomicBoolean(false);
  public VrComponentInfo app;

  boolean isUnknownApp() {
    return DashboardTarget.UNKNOWN_APP.equals(app);
  }

  public SessionTarget(VrComponentInfo app) {
    this.app = app;
  }
}
