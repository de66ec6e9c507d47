package unnamed;

/** Told by NotificationTrayUi when the user clicks a notification in the tray. */
public interface NotificationTrayListener {
  void onNotificationClicked(NotificationBase notification);
}
