/*
 * ServiceListener hooks that keep the controller-issue notification in step with the service's
 * start and stop. Start and stop both show the notification again when ControllerIssueState.state
 * is nonzero. When state is 2, stop also logs event 7069 with the elapsed time. Stop always
 * cancels the manager's timeout. A component change clears every callback and message pending on
 * the manager's handler.
 */
package unnamed;

import android.content.ComponentName;
import android.os.SystemClock;
import android.util.Log;

import com.google.common.logging.nano.ControllerEvent;
import com.google.vr.vrcore.daydream.DaydreamManagerImpl;

public final class VrSessionExitListener implements ServiceListener {
  private DaydreamManagerImpl manager;

  public VrSessionExitListener(DaydreamManagerImpl manager) {
    this.manager = manager;
  }

  @Override
  public final void onStart() {
    DaydreamManagerImpl daydreamManagerImpl = this.manager;
    if (daydreamManagerImpl.controllerIssueState.state != 0) {
      daydreamManagerImpl.showControllerIssueNotification();
    }
  }

  @Override
  public final void onStop() {
    DaydreamManagerImpl daydreamManagerImpl = this.manager;
    if (daydreamManagerImpl.controllerIssueState.state != 0) {
      daydreamManagerImpl.showControllerIssueNotification();
    }
    if (daydreamManagerImpl.controllerIssueState.state == 2) {
      // The duration is measured from startTime on the elapsedRealtime clock. For example,
      // startTime 10000 and now 25000 records 15000 ms.
      long elapsedRealtime =
          SystemClock.elapsedRealtime() - daydreamManagerImpl.controllerIssueState.startTime;
      long elapsed = elapsedRealtime;
      StringBuilder sb = new StringBuilder(74);
      sb.append("Exited VR with controller issue notification, elapsed ").append(elapsed);
      Log.i(DaydreamManagerImpl.logTag, sb.toString());
      ControllerEvent vrStatus = daydreamManagerImpl.getVrStatus();
      vrStatus.issueDurationMillis = elapsedRealtime;
      daydreamManagerImpl.application.componentRegistry.logEvent(7069, vrStatus);
    }
    // The timeout is cancelled whether or not an issue was pending.
    daydreamManagerImpl.cancelTimeout();
  }

  @Override
  public final void onComponentChanged(ComponentName componentName) {
    // A null token removes every pending callback and message on that handler.
    this.manager.handler.removeCallbacksAndMessages(null);
  }
}
