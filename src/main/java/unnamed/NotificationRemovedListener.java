package unnamed;

import com.google.vr.internal.lullaby.Event;

/**
 * Reports a click on the holder's current notification. Nothing happens while the tray has no
 * listener.
 */
final class NotificationRemovedListener implements EventListener {
  private final NotificationTrayUi tray;
  private final NotificationIconHolder holder;

  public NotificationRemovedListener(NotificationTrayUi tray, NotificationIconHolder holder) {
    this.tray = tray;
    this.holder = holder;
  }

  @Override
  public final void onEvent(Event event) {
    NotificationTrayUi notificationTrayUi = tray;
    NotificationIconHolder notificationIconHolder = holder;
    if (notificationTrayUi.listener != null) {
      notificationTrayUi.listener.onNotificationClicked(notificationIconHolder.notification);
    }
  }
}
