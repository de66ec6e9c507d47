/*
 * Reacts when the current VR activity changes. While the dashboard is active it only resumes it if
 * needed. Otherwise it clears the pending launch unless the new activity is the primary-display
 * switcher. It then closes the session with reason 5 when the new activity is not a dashboard
 * activity.
 */
package unnamed;

import com.google.vr.vrcore.modules.sysui.util.SwitchToPrimaryDisplayActivity;

final class PrimaryDisplayListener implements StateListener2 {
    private final DashboardSessionManager dashboard;

    public PrimaryDisplayListener(DashboardSessionManager dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onStateChanged(VrComponentInfo activity) {
        if (this.dashboard.isDashboardActive()) {
            this.dashboard.resumeIfNeeded();
            return;
        }
        // A null activity also clears pendingLaunch.
        if (activity == null || !SwitchToPrimaryDisplayActivity.primaryDisplayComponent.equals(activity.component)) {
            this.dashboard.pendingLaunch = false;
        }
        if (!VrActivityTracker2.isDashboardActivity(activity)) {
            // A session already marked with close reason 1 and an unknown target app adopts the
            // newly reported activity as its target before closing, but only on devices where VR
            // is supported.
            if (dashboard.session != null && dashboard.session.closeReason == 1 && dashboard.session.target.isUnknownApp() && dashboard.vrConfig.isSupportedByDeviceCached()) {
                dashboard.session.target.app = activity;
            }
            this.dashboard.closeWithReason(5);
        }
    }
}
