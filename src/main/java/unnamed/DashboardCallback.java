package unnamed;

/**
 * Told by the app env when it is ready for the dashboard to show, and when it has been shown.
 */
public interface DashboardCallback {
  void onReady();

  void onShown();
}
