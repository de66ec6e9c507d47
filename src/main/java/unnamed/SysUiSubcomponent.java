/*
 * Accessors for the system UI pieces: world-locked app, dashboard, compatibility overlay,
 * passthrough widget, heads-up presenter and world-locked controller.
 */
package unnamed;

import com.google.vr.vrcore.modules.sysui.base.WorldLockedSysUiApp;
import com.google.vr.vrcore.modules.sysui.compatibilityui.CompatibilityUiOverlay;

public interface SysUiSubcomponent {
    WorldLockedSysUiApp getWorldLockedSysUiApp();

    DashboardController getDashboard();

    CompatibilityUiOverlay getCompatibilityUiOverlay();

    PassthroughWidget getPassthroughWidget();

    HeadsUpPresenter getHeadsUpPresenter();

    WorldLockedController getWorldLockedController();
}
