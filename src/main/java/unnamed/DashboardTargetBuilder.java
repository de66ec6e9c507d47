/*
 * Collects the fields of a dashboard target and validates them before producing a
 * DashboardStartOptions. The world app and the primary-display flag are required, while the screen
 * and display id may stay unset.
 */
package unnamed;

import java.util.OptionalInt;

/** Builder for {@link DashboardTarget}. */
public final class DashboardTargetBuilder {
  private OptionalInt dashboardScreen;
  private OptionalInt displayId;
  private VrComponentInfo worldApp;
  public Boolean isWorldAppOnPrimaryDisplay;

  /**
   * Names of all missing required properties are gathered before throwing. With neither set, the
   * message reads "Missing required properties: worldApp isWorldAppOnPrimaryDisplay".
   */
  public final DashboardTarget build() {
    String missing = "";
    if (worldApp == null ) {
      missing = new StringBuilder(missing).append(" worldApp").toString();
    }
    if (isWorldAppOnPrimaryDisplay == null) {
      missing = new StringBuilder(missing).append(" isWorldAppOnPrimaryDisplay").toString();
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException(
          new StringBuilder("Missing required properties:").append(missing).toString());
    }
    return new DashboardStartOptions(
      this.dashboardScreen,
      this.displayId,
      this.worldApp,
      this.isWorldAppOnPrimaryDisplay.booleanValue());
  }

  public final void setDisplayId(int displayId) {
    this.displayId = OptionalInt.of(displayId);
  }

  public final void setDashboardScreen(int screen) {
    this.dashboardScreen = OptionalInt.of(screen);
  }

  public final void setWorldApp(VrComponentInfo app) {
    if (app == null) {
      throw new NullPointerException("Null worldApp");
    }
    this.worldApp = app;
  }
/**
 * Unlike the byte[] constructor, this one leaves both OptionalInt fields null rather than empty,
 * and build() passes them on unchanged.
 */
public DashboardTargetBuilder() {}

  public DashboardTargetBuilder(byte[] ignored) {
    this.dashboardScreen = OptionalInt.empty();
    this.displayId = OptionalInt.empty();
  }
}
