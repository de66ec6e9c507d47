package unnamed;

/** Told by NotificationTrayUi when the user removes a notification from the tray. */
public interface NotificationTrayListener {
  void onNotificationRemoved(NotificationBase notification);
}
