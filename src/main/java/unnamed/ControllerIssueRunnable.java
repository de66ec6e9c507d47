/*
 * Runs one controller-issue report for DaydreamManagerImpl, carrying an issue code and whether the
 * issue was detected or resolved. Only issue code 1 is acted on, and only while the
 * enable_p6_imu_stiction_notif boolean flag is on. A detection fills the manager's shared
 * ControllerIssueState and starts its timeout. A resolution hides the controller-issue
 * notification. Any other code is only logged.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.google.vr.vrcore.controller.ControllerIssueActivity;
import com.google.vr.vrcore.daydream.DaydreamManagerImpl;

public final class ControllerIssueRunnable implements Runnable {
  private boolean detected;
  private DaydreamManagerImpl manager;
  private int controllerIssue;

  public ControllerIssueRunnable(DaydreamManagerImpl manager, int issue, boolean detected) {
    this.manager = manager;
    this.controllerIssue = issue;
    this.detected = detected;
  }

  @Override
  public final void run() {
    switch (this.controllerIssue) {
      case 1:
        DaydreamManagerImpl daydreamManagerImpl = this.manager;
        boolean isDetected = this.detected;
        // With the flag off, both detections and resolutions return here without logging or
        // changing any state.
        if (((Boolean) daydreamManagerImpl.application.getAppSettings().booleanFlags
            .get("enable_p6_imu_stiction_notif").get())
            .booleanValue()) {
          // Ignore redundant detection calls.
          if (isDetected && (daydreamManagerImpl.controllerIssueState.state != 0)) {
            // Reached when state is already nonzero, meaning a notification is scheduled or
            // active. Resolutions never take this path.
            Log.w(DaydreamManagerImpl.logTag,
                "Ignoring redundant IMU stiction detected call. " + "Already scheduled/active.");
            return;
          }

          String stateText = String.valueOf((isDetected) ? "detected" : "resolved");
          Log.w(DaydreamManagerImpl.logTag, stateText.length() != 0 ? "IMU stiction ".concat(stateText) : new
              String("IMU stiction "));

          // A resolution stops here, so the timing flags below are read only for detections.
          if (!isDetected) {
            daydreamManagerImpl.hideControllerIssueNotification();
            return;
          } else {
            // Both timings come from long flags. The initial delay goes to scheduleTimeout and the
            // interval is stored in ControllerIssueState.
            long initialDelayMillis = ((Long) daydreamManagerImpl.application.getAppSettings().longFlags
                .get("p6_imu_stiction_notif_initial_delay_millis").get())
                .longValue();
            long intervalMillis = ((Long) daydreamManagerImpl.application.getAppSettings().longFlags
                .get("p6_imu_stiction_notif_interval_millis").get())
                .longValue();
            // A negative value in either flag aborts before any state is written. State stays 0,
            // so a later detection is not treated as redundant.
            if ((initialDelayMillis < 0) || (intervalMillis < 0)) {
              Log.e(DaydreamManagerImpl.logTag,
                  new StringBuilder(111).append("Invalid interval ").append(intervalMillis)
                      .append(" or initial delay ").append(initialDelayMillis)
                      .append(". Not showing stiction notification.").toString());
              return;
            }

            // The PendingIntent opens ControllerIssueActivity for issue 1, with request code 0 and
            // no flags.
            Intent issueIntent = ControllerIssueActivity.createIntent(daydreamManagerImpl
                .application, 1);
            daydreamManagerImpl.controllerIssueState.intervalMillis = intervalMillis;
            daydreamManagerImpl.controllerIssueState.pendingIntent = PendingIntent.getActivity
                (daydreamManagerImpl.application
                    .getApplicationContext(), 0, issueIntent, 0);
            daydreamManagerImpl.controllerIssueState.type = 1;
            // Setting state to 1 marks the issue as scheduled, so further detections are ignored
            // until state returns to 0. The timeout is then started with the initial delay in
            // milliseconds.
            daydreamManagerImpl.controllerIssueState.state = 1;
            daydreamManagerImpl.scheduleTimeout(initialDelayMillis);
            return;
          }
        } else {
          return;
        }
      // Unknown issue codes are logged together with their detected flag and otherwise ignored.
      default:
        int issue = this.controllerIssue;
        boolean issueDetected = this.detected;
        Log.w(DaydreamManagerImpl.logTag, new StringBuilder(58).append("Unknown controller " +
            "issue: issue=").append(issue).append(" detected=").append(issueDetected).toString());
        return;
    }
  }
}
