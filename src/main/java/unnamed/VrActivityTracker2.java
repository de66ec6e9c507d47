/*
 * Holds the last known app components (pending, launched, foreground, visible and previous), all
 * null at start, plus a set of StateListener2 callbacks. The static helpers classify a
 * VrComponentInfo by checking its package against the vrcore package and its class name against
 * fixed sets of pairing, dashboard and overlay activity names.
 */
package unnamed;

import com.google.vr.vrcore.base.Consts;
import com.google.vr.vrcore.daydream.ControllerTurnOnActivity;
import com.google.vr.vrcore.daydream.ControllerUpdateActivity;
import com.google.vr.vrcore.daydream.DonPairingActivity;
import com.google.vr.vrcore.daydream.OtaActivity;
import com.google.vr.vrcore.daydream.PairingActivity;
import com.google.vr.vrcore.modules.sysui.compatibilityui.BackToVrActivity;
import com.google.vr.vrcore.modules.sysui.compatibilityui.SystemOverlayDummyActivity;
import com.google.vr.vrcore.modules.sysui.util.SwitchToPrimaryDisplayActivity;

public final class VrActivityTracker2 {

    public final ListenerSet listeners;
    public VrComponentInfo pendingApp;
    public VrComponentInfo lastLaunchedApp;
    public VrComponentInfo foregroundApp;
    public VrComponentInfo lastVisibleApp;
    public VrComponentInfo previousApp;

    public VrActivityTracker2() {
        this.listeners = new ListenerSet();
        this.pendingApp = null;
        this.lastLaunchedApp = null;
        this.foregroundApp = null;
        this.lastVisibleApp = null;
        this.previousApp = null;
    }

    public final void addListener(StateListener2 listener) {
        this.listeners.add(listener);
    }

    public final void removeListener(StateListener2 listener) {
        this.listeners.remove(listener);
    }

    /**
     * Controller pairing, turn-on, OTA and update screens; isPairingActivity checks against this
     * set.
     */
    static final ArraySets PAIRING_ACTIVITY_NAMES = ArraySets.toSet(
            DonPairingActivity.class.getName(),
            ControllerTurnOnActivity.class.getName(),
            PairingActivity.class.getName(),
            OtaActivity.class.getName(),
            ControllerUpdateActivity.class.getName());

    /**
     * Used by isDashboardActivity; holds the dashboard component's class plus the display-switch,
     * overlay and back-navigation activities.
     */
    private static final ArraySets DASHBOARD_ACTIVITY_NAMES = ArraySets.toSet(
            Consts.VR_DASHBOARD_ACTIVITY_COMPONENT_NAME.getClassName(),
            SwitchToPrimaryDisplayActivity.class.getName(),
            SystemOverlayDummyActivity.class.getName(),
            BackToVrActivity.class.getName(),
            "com.google.vr.vrcore.modules.sysui.dashboard.BackToDashboardFrom2dActivity");


    /**
     * Public subset of the dashboard names: the three overlay-style activities.
     */
    public static final ArraySets OVERLAY_ACTIVITY_NAMES = ArraySets.toSet(
            SwitchToPrimaryDisplayActivity.class.getName(),
            BackToVrActivity.class.getName(),
            "com.google.vr.vrcore.modules.sysui.dashboard.BackToDashboardFrom2dActivity");


    /**
     * Returns true only when useSysUi is set, the package is vrcore and the class name is in the
     * set; null input gives false.
     */
    public static boolean isPairingActivity(VrComponentInfo appInfo) {
        if (appInfo == null) {
            return false;
        }
        if (!appInfo.useSysUi || !"com.google.vr.vrcore".equals(appInfo.component.getPackageName())) {
            return false;
        }
        return PAIRING_ACTIVITY_NAMES.contains(appInfo.component.getClassName());
    }

    public static boolean isDashboardActivity(VrComponentInfo appInfo) {
        if (appInfo == null) {
            return false;
        }
        // Any component with useSysUi counts as a dashboard activity whatever its package, so the
        // name check below runs only for components without it. A non-vrcore app with useSysUi
        // returns true here, while isPairingActivity would reject it.
        if (appInfo.useSysUi) {
            return true;
        }
        if (!"com.google.vr.vrcore".equals(appInfo.component.getPackageName())) {
            return false;
        }
        return DASHBOARD_ACTIVITY_NAMES.contains(appInfo.component.getClassName());
    }

}
