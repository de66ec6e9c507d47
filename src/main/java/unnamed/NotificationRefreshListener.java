/*
 * Passes any event to NotificationTrayUi.dismissNext() on the tray it was built with; the event
 * itself is not used.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;

final class NotificationRefreshListener implements EventListener {
  private final NotificationTrayUi tray;

  public NotificationRefreshListener(NotificationTrayUi tray) {
    this.tray = tray;
  }

  @Override
  public final void onEvent(Event event) {
    tray.dismissNext();
  }
}
