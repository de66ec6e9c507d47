package unnamed;

import android.app.NotificationManager;

/**
 * The bar's notifications tile: shows whether Do-Not-Disturb lets every notification through, and
 * switches Do-Not-Disturb when clicked (see AppModuleAction).
 */
public final class AppModule {
  public NotificationsTile view;
  public boolean started;
  public final NotificationManager notificationManager;
  /** Tells this module when the interruption filter changes. */
  public final ListenerRegistry registry;
  public final Runnable listener = this::refresh;

  public AppModule(NotificationManager notificationManager, ListenerRegistry registry) {
    this.notificationManager = notificationManager;
    this.registry = registry;
  }

  /** Notifications count as on unless Do-Not-Disturb filters them. */
  public final void refresh() {
    int filter = notificationManager.getCurrentInterruptionFilter();
    view.setEnabled(filter <= NotificationManager.INTERRUPTION_FILTER_ALL);
  }
}
