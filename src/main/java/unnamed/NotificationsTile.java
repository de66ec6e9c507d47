package unnamed;

/** The part of NotificationsItem that its callers use. */
public interface NotificationsTile {
  void setEnabled(boolean enabled);

  void setOnClick(Runnable runnable);
}
