/*
 * Routes app-card clicks from AppLauncherController's cards to the controller's current listener,
 * and does nothing once clear() has set that listener to null.
 */
package unnamed;

final class AppLauncherCardCallback implements AppCardListener {
  final AppLauncherController controller;

  public AppLauncherCardCallback(AppLauncherController controller) {
    this.controller = controller;
  }

  @Override
  public final void onAppEvent(LaunchableApp app) {
    AppLauncherListener listener = controller.listener;
    if (listener != null) {
      // 2D apps launch through launchFromIntent with the extra value 1, others through launchInVr;
      // the listener must be an AppLauncherListenerAdapter or the cast throws.
      if (app.getIs2dApp()) {
        ((AppLauncherListenerAdapter) listener).host.appLauncher.launchFromIntent(app.getIntent(), Integer.valueOf(1));
      } else {
        ((AppLauncherListenerAdapter) listener).host.appLauncher.launchInVr(app.getIntent());
      }
    }
  }

  @Override
  public final void onCardEvent(AppCard card) {
    AppLauncherListener listener = controller.listener;
    if (listener != null) {
      ((AppLauncherListenerAdapter) listener).host.appCardHandler.show(card);
    }
  }
}
