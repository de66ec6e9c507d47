package unnamed;

import android.app.NotificationManager;

/**
 * The notifications tile's click: turns Do-Not-Disturb on (priority only) or off. Without the
 * notification policy access that setup asks for, the system refuses the change, so the click
 * does nothing.
 */
final class AppModuleAction implements Runnable {
  private final AppModule module;

  public AppModuleAction(AppModule module) {
    this.module = module;
  }

  @Override
  public final void run() {
    NotificationManager manager = module.notificationManager;
    if (manager.isNotificationPolicyAccessGranted()) {
      manager.setInterruptionFilter(
          manager.getCurrentInterruptionFilter() <= NotificationManager.INTERRUPTION_FILTER_ALL
              ? NotificationManager.INTERRUPTION_FILTER_PRIORITY
              : NotificationManager.INTERRUPTION_FILTER_ALL);
      module.refresh();
    }
  }
}
