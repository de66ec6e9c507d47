package unnamed;

import android.content.ComponentName;

import java.util.OptionalInt;

/**
 * Contains target data for the dashboard's rendering context.
 *
 * This includes all the information the dashboard needs to know about the application that it is
 * running on top of as well as initial parameters.
 */
public abstract class DashboardTarget {
  // Placeholder world app used when the app is unknown.
  public static final VrComponentInfo UNKNOWN_APP = new VrComponentInfo(new ComponentName("com.google.vr.vrcore", "sysui.dashboard.WORLD_APP_UNKNOWN"), false, 0);

  // Placeholder world app that is replaced by the foreground app when a session starts.
  public static final VrComponentInfo CURRENT_ACTIVE_APP = new VrComponentInfo(new ComponentName("com.google.vr.vrcore", "sysui.dashboard.WORLD_APP_CURRENT_ACTIVE"), false, 0);

  /** Returns a new builder targeting the current active app on the primary display. */
  public static DashboardTargetBuilder newBuilder() {
    // null selects the constructor that sets the optional fields to empty.
    DashboardTargetBuilder builder = new DashboardTargetBuilder(null);
      builder.setWorldApp(DashboardTarget.CURRENT_ACTIVE_APP);
      // Presetting both required fields lets build() succeed with no further setters; callers
      // override worldApp as needed.
      builder.isWorldAppOnPrimaryDisplay = true;
    return builder;
  }

  /** The dashboard SystemUI screen that should be visible initially after starting the session. */
  public abstract OptionalInt getDashboardScreen();

  /** The display id for the dashboard. */
  public abstract OptionalInt getDisplayId();

  /** The world-locked app to bind to when launching the dashboard. */
  public abstract VrComponentInfo getWorldApp();

  /** Whether the world app is on the primary display. */
  public abstract boolean isWorldAppOnPrimaryDisplay();
}
