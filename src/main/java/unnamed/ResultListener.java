/*
 * Reacts to a change in the VR component state by steering the BackToDashboardFrom2dActivity given
 * at construction.
 */
package unnamed;

import com.google.vr.vrcore.modules.sysui.dashboard.BackToDashboardFrom2dActivity;

public final class ResultListener implements StateListener2 {
    private final BackToDashboardFrom2dActivity activity;

    public ResultListener(BackToDashboardFrom2dActivity backToDashboardFrom2dActivity) {
        this.activity = backToDashboardFrom2dActivity;
    }

    @Override
    public final void onStateChanged(VrComponentInfo displayState) {
        BackToDashboardFrom2dActivity backToDashboardFrom2dActivity = this.activity;
        // A null state counts the same as a component that does not use the system UI. Either one
        // finishes the activity, and only a component with useSysUi set may return to the
        // dashboard.
        if (displayState == null || !displayState.useSysUi) {
            backToDashboardFrom2dActivity.finish();
        } else {
            backToDashboardFrom2dActivity.maybeReturnToDashboard();
        }
    }
}
