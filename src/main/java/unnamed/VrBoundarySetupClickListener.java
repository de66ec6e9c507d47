/*
 * Handles a click on the boundary setup entry by launching the VR boundary setup activity in VR,
 * through the dashboard sheet controller's app launcher.
 */
package unnamed;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.ndk.base.DaydreamApi;
import com.google.vr.vrcore.base.Consts;

final class VrBoundarySetupClickListener implements EventListener {
    /**
     * Read at click time, so its callback must by then be a SheetHolder.
     */
    private final DashboardUiController owner;

    @Override
    public final void onEvent(Event event) {
        ((SheetHolder) owner.callback).controller.appLauncher.launchInVr(DaydreamApi.createVrIntent(Consts.VR_BOUNDARY_SETUP_ACTIVITY_COMPONENT_NAME));
    }

    public VrBoundarySetupClickListener(DashboardUiController owner) {
        this.owner = owner;
    }
}
