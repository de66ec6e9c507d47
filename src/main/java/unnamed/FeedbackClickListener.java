/*
 * Handles a feedback click by launching the home app's feedback flow in VR, but only while the
 * dashboard session manager holds a session.
 */
package unnamed;

import android.content.Intent;

import com.google.vr.internal.lullaby.Event;

final class FeedbackClickListener implements EventListener {
    private final SettingsDialogListener owner;

    public FeedbackClickListener(SettingsDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Event event) {
        StateListener stateListener = (StateListener) owner;
        DashboardSessionManager manager = stateListener.componentGroup.lifecycle;
        if (manager.session != null) {
            Intent intent = new Intent("com.google.android.apps.vr.home.app.START_FEEDBACK");
            String homePackage = DaydreamHelper.getHomePackageOrDefault(manager.context);
            intent.setPackage(homePackage);
            intent.putExtra("com.google.android.apps.vr.home.app.EXTRA_FEEDBACK_CATEGORY_TAG", homePackage.concat(".DASHBOARD"));
            // The dashboard is closed first, then the intent is launched with its feedback
            // category tag, which is the home package plus .DASHBOARD.
            manager.closeWithReason(7);
            manager.launchInVr(intent);
        }
    }
}
