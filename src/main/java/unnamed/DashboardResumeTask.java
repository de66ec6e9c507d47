/*
 * Second half of a deferred resume, posted 160 ms after onReady. It shows the stored target
 * through the controller's runner, then dispatches the resume event, in that order.
 */
package unnamed;

final class DashboardResumeTask implements Runnable {

  private final DashboardController controller;
  private final DashboardTarget state;

  public DashboardResumeTask(DashboardController dashboard, DashboardTarget state) {
    this.controller = dashboard;
    this.state = state;
  }

  @Override
  public void run() {
    controller.runner.show(state);
    controller.dispatchResumeEvent();
  }
}
