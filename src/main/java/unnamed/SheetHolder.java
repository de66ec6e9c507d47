package unnamed;

/**
 * The dashboard UI's listener: holds the dashboard presenter, which the UI's sheet listeners
 * (launcher, back, drag, boundary setup and beta settings events) drive.
 */
final class SheetHolder implements DashboardCallback {
  final DashboardController2 controller;

  public SheetHolder(DashboardController2 controller) {
    this.controller = controller;
  }

  /** The app env is ready: the dashboard UI shows with it. */
  @Override
  public final void onReady() {
    controller.dashboardUi.show();
  }

  /** The dashboard is shown: the steps waiting for it run. */
  @Override
  public final void onShown() {
    controller.runPending();
  }
}
