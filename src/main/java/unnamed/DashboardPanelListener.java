package unnamed;

/** Hands the launcher panel's tab changes and app picks to the dashboard presenter. */
public final class DashboardPanelListener implements LauncherPanelListener {
  public final DashboardController2 dashboard;

  public DashboardPanelListener(DashboardController2 dashboard) {
    this.dashboard = dashboard;
  }
}
