/*
 * Posted task that sets the text of notification id 2 through the manager's VR notification
 * builder. It runs only while getVrExitTimeNanos returns -1 and skips the update for any other
 * value.
 */
package unnamed;

import com.google.vr.vrcore.daydream.DaydreamManagerImpl;

public final class NotificationUpdateRunnable implements Runnable {
  private DaydreamManagerImpl manager;
  private String str;

  public NotificationUpdateRunnable(DaydreamManagerImpl manager, String str) {
    this.manager = manager;
    this.str = str;
  }

  @Override
  public final void run() {
    if (this.manager.vrStateManager.getVrExitTimeNanos() != -1) {
      return;
    }

    this.manager.vrNotificationBuilder.setContentText(this.str);
    this.manager.notificationManager.notify(2, this.manager.vrNotificationBuilder.build());
  }
}
