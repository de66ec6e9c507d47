/*
 * Coordinates resuming and closing the dashboard. It owns a main-looper Handler on which three
 * things are posted: a resume check, the runner's pending work, and a per-resume task stored in
 * pendingRunnable. cancelPending removes all three, and setId calls it before closing the current
 * session. When deferResume is set, scheduleResume delays the check and the pending work by 160
 * ms. Otherwise the runner's pending work runs at once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.base.Consts;
import com.google.vr.vrcore.modules.sysui.base.WorldLockedSysUiApp;

public final class DashboardController implements Sequenced {
  public final WorldLockedSysUiApp sysUiApp;
  public final DashboardController2 runner;
  public final DashboardSessionManager dashboardState;
  public final DashboardBroadcastReceiver receiver;
  public boolean resumed; // Whether the dashboard has been resumed.
  private final EventFactory eventFactory;
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public final boolean deferResume;
  private final Runnable resumeCheck;
  private final Runnable delayedRun;
  public Runnable pendingRunnable;

  public DashboardController(
      WorldLockedSysUiApp sysUiApp,
      EventFactory eventFactory,
      DashboardController2 runner,
      DashboardSessionManager dashboardState,
      DashboardBroadcastReceiver receiver,
      FeatureFlags3 featureFlags) {
    this.sysUiApp = sysUiApp;
    this.eventFactory = eventFactory;
    this.runner = runner;
    this.dashboardState = dashboardState;
    this.receiver = receiver;
    // deferResume is read from the cross-fade flag once, at construction.
    this.deferResume = featureFlags.isCrossFadeEnabled();

    this.resumeCheck = new DashboardResumeCheck(this, dashboardState);
    this.delayedRun = runner::runPending;
  }

  public void runOnUi(Runnable r) {
    runner.exitHandler.post(r);
  }

  public void cancelPending() {
    mainHandler.removeCallbacks(resumeCheck);
    mainHandler.removeCallbacks(delayedRun);
    mainHandler.removeCallbacks(pendingRunnable);
  }

  @Override
  public void setId(int id) {
    // Cancelling first stops a queued resume check or resume task from launching or showing the
    // dashboard after the session below has been closed.
    cancelPending();

    DashboardSessionManager dashboardState = this.dashboardState;
    DashboardSession state = dashboardState.session;
    if (state != null) {
      // Id 102 closes with reason 4, and any other id closes with reason 0. With no current
      // session, nothing is closed.
      int closeReason = 0;
      if (id == 102) {
        closeReason = 4;
      }

      // Only for id 102, and only for a session already marked with close reason 1 whose target
      // app is unknown on a device where VR is supported, the target app is set to the VR system
      // UI service component, with this process's pid, before closing.
      if (id == 102
          && state.closeReason == 1
          && state.target.isUnknownApp()
          && dashboardState.vrConfig.isSupportedByDeviceCached()) {

        dashboardState.session.target.app =
            new VrComponentInfo(Consts.VR_SYSUI_SERVICE_COMPONENT_NAME, true, android.os.Process.myPid());
      }
      dashboardState.closeWithReason(closeReason);
    }
  }

  @Override
  public int getId() {
    return 101;
  }

  void dispatchResumeEvent() {
    // Without an event factory, no resume event is sent.
    if (eventFactory != null) {
      Event event = eventFactory.createEvent("DashboardResumeEvent");
      eventFactory.getDispatcher().send(event);
    }
  }

  void scheduleResume() {
    if (deferResume) {
      // Both runnables go to the same handler with the same 160 ms delay. The resume check is
      // posted first, so it is queued ahead of the runner's pending work.
      mainHandler.postDelayed(resumeCheck, 160L);
      mainHandler.postDelayed(delayedRun, 160L);
    } else {
      // Not deferring.
      runner.runPending();
    }
  }
}
