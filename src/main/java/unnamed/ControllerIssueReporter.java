/*
 * A Runnable that reacts to one controller issue code using the shared manager state. Issue 3 may
 * post a headphone warning notification through the display controller, and the warning count kept
 * in preferences limits how often that happens. Every other code is only logged. The detected flag
 * appears only in that log line.
 */
package unnamed;

import com.google.vr.vrcore.R;
import android.content.ComponentName;
import android.util.Log;

import com.google.vr.vrcore.base.Consts;
import com.google.vr.vrcore.daydream.DaydreamManagerImpl;

/**
 * Runnable task for printing controller issues.
 */
public final class ControllerIssueReporter implements Runnable {

  final int issue;
  final boolean detected;
  final DaydreamManagerImpl manager;

  public ControllerIssueReporter(DaydreamManagerImpl manager, int issue, boolean detected) {
    this.manager = manager;
    this.issue = issue;
    this.detected = detected;
  }

  @Override
  public void run() {
    switch (issue) {
      case 3:
        DaydreamManagerImpl manager = this.manager;
        // Read once, so all three comparisons below check the same value.
        ComponentName activeComponent = manager.activeComponentTracker.getActive();
        // Requires started, not paused, the audio check enabled, and one of these three components active.
        if (manager.isStarted && !manager.isPaused && manager.application.getAppComponent().isDonBluetoothAudioCheckEnabled() &&
            (Consts.METAWORLD_COMPONENT_NAME.equals(activeComponent)
                || DaydreamHelper.getLauncherComponent().equals(activeComponent)
                || Consts.VR_SYSUI_SERVICE_COMPONENT_NAME.equals(activeComponent))) {
          // The warning is shown at most three times.
          String countKey = manager.deviceConfig.context.getResources()
              .getString(R.string.pref_key_headphone_warning_count);
          // The count is read from preferences on each run. With a stored count of 2 the warning
          // still shows and the count becomes 3. At 3 the warning is skipped from then on.
          if (manager.deviceConfig.preferences.getLong(countKey) < 3L) {
            Log.w("DaydreamManagerImpl", "Showing notification for unsupported bluetooth audio headphones.");
            manager.deviceConfig.preferences.putLong(
                countKey, manager.deviceConfig.preferences.getLong(countKey) + 1L);
            // Setting isPaused makes the guard above false, so later issue-3 reports do nothing
            // until onDaydreamEnabled in DaydreamStateListener clears the flag.
            manager.isPaused = true;
            NotificationBuilder builder = new NotificationBuilder(manager.application);
            builder.setSmallIcon(R.drawable.ic_vr_headset);
            builder.setContentTitle(manager.application.getString(R.string.controller_warning_title));
            builder.setContentText(manager.application.getString(R.string.controller_warning_text));
            builder.priority = 1; // high priority
            manager.displayController.showNotification(14, builder);
          }
        }
        break;
      // Only code 3 is handled. Any other value, whatever detected is, just produces this warning
      // log.
      default: {
        Log.w("DaydreamManagerImpl", "Unknown controller issue: issue=" + issue + " detected=" + detected);
      }
    }
  }
}
