/*
 * Shows a crash notification with a prepared message when run, but only if the tracker's last
 * update time is still -1 at that moment.
 */
package unnamed;

import com.google.vr.vrcore.R;
import com.google.vr.vrcore.daydream.DaydreamManagerImpl;

/**
 * Runnable task for displaying a crash notification.
 */
final class CrashNotificationTask implements Runnable {
  final DaydreamManagerImpl manager;
  final String message;
  
  public CrashNotificationTask(DaydreamManagerImpl manager, String message) {
    this.manager = manager;
    this.message = message;
  }

  @Override
  public void run() {
    // DaydreamClientDeathListener posts this two seconds after a client death. If the tracker's
    // last update time is anything other than -1 by then, nothing is shown.
    if (manager.activeComponentTracker.getLastUpdateTime() == -1) {
      NotificationConfig config =
          new NotificationConfig(
              manager.application.getString(R.string.crash_notification_title),
              message,
              2);
      config.smallIcon = R.drawable.ic_vr_headset;
      manager.uiStateManager.show(2, config);
    }
  }
}
