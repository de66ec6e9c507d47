/*
 * Passes the holder's notification to the tray adapter's host for handling when its event fires,
 * and does nothing while the tray has no listener.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class NotificationPostedListener implements EventListener {
  private final NotificationTrayUi tray;
  private final NotificationIconHolder holder;

  public NotificationPostedListener(NotificationTrayUi tray,
      NotificationIconHolder holder) {
    this.tray = tray;
    this.holder = holder;
  }

  @Override
  public final void onEvent(Event event) {
    NotificationTrayUi notificationTrayUi = tray;
    NotificationIconHolder notificationIconHolder = holder;
    if (notificationTrayUi.listener != null) {
      // The field is read when the event fires, so the notification the holder has at that moment
      // is the one passed on; the listener must be a NotificationTrayAdapter.
      NotificationBase notification = notificationIconHolder.notification;
      NotificationTrayAdapter notificationTrayAdapter =
          (NotificationTrayAdapter) notificationTrayUi.listener;
      notificationTrayAdapter.host.handleNotification(notification);
    }
  }
}
