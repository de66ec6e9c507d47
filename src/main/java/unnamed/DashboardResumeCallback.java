/*
 * Callback handed to showAppEnvWhenReady, carrying the target to resume and whether to animate.
 * onReady resumes the controller at most once while it is not yet resumed. It then shows the
 * target and sends the resume event, either at once or, under deferResume, 160 ms later. onShown
 * then either schedules the resume follow-up or finishes the runner's exit handler.
 */
package unnamed;

import android.util.Log;

final class DashboardResumeCallback implements DashboardCallback {
  final boolean animate;
  final DashboardSessionManager dashboard;
  final DashboardTarget state;

  public DashboardResumeCallback(DashboardSessionManager dashboard, DashboardTarget state, boolean animate) {
      this.dashboard = dashboard;
      this.state = state;
      this.animate = animate;
    }

    @Override
    public void onReady() {
      DashboardController controller = dashboard.dashboard;
      DashboardTarget state = this.state;
      // The resumed flag makes this one-shot: later onReady calls do nothing while it stays true.
      if (!controller.resumed) {
        controller.resumed = true;
        Log.i("Dashboard", "Resuming dashboard");

        controller.sysUiApp.onAppResumed(controller);

        // Defer showing the target when resume is deferred.
        if (controller.deferResume) {
          // The task is stored in pendingRunnable so cancelPending can remove it. In this branch
          // launchDashboard is not called here; DashboardResumeCheck calls it once scheduleResume
          // has posted it.
          controller.pendingRunnable = new DashboardResumeTask(controller, state);
          controller.mainHandler.postDelayed(controller.pendingRunnable, 160L);
          return;
        }

        controller.dashboardState.launchDashboard();
        controller.runner.show(state);
        controller.dispatchResumeEvent();

      }
    }

    @Override
    public void onShown() {
      // Only the case with no animation and no deferral finishes the exit handler directly. Every
      // other combination goes through scheduleResume.
      if (!animate) {
        DashboardController controller = dashboard.dashboard;
        if (controller.deferResume) {
          controller.scheduleResume();
          return;
        }
        controller.runner.exitHandler.finish();
        return;
      }
      dashboard.dashboard.scheduleResume();
    }
  }
