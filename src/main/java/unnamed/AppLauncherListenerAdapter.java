package unnamed;

/** Hands the nav bar's app clicks and card drags to the dashboard presenter. */
final class AppLauncherListenerAdapter implements AppLauncherListener {
  final DashboardController2 host;

  public AppLauncherListenerAdapter(DashboardController2 host) {
    this.host = host;
  }
}
