/*
 * Runnable posted by scheduleResume with a 160 ms delay under deferred resume. It launches the
 * dashboard only if the controller has been marked resumed by the time it runs, and otherwise does
 * nothing.
 */
package unnamed;

final class DashboardResumeCheck implements Runnable {

  private final DashboardSessionManager dashboard;
  private final DashboardController controller;

  public DashboardResumeCheck(DashboardController dashboard, DashboardSessionManager stateOwner) {
    this.controller = dashboard;
    this.dashboard = stateOwner;
  }

  @Override
  public void run() {
    if (controller.resumed) {
      dashboard.launchDashboard();
    }
  }
}
