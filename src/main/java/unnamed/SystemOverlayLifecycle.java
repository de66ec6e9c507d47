/*
 * Set-up, refresh and tear-down calls for an overlay, plus the notification listener it exposes.
 */
package unnamed;

public interface SystemOverlayLifecycle {

  void initialize();
  void refresh();
  void destroy();
  NotificationListener getListener();
}
