package com.google.vr.vrcore.base;

import android.content.ComponentName;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/** Common constants used by VR Core. */
public class Consts {

    /**
     * Constants below are read by VR Core services; values are fixed at compile time.
     */
    public static final String CARDBOARD_HELP_CENTER_LINK = "https://support.google.com/cardboard";
    /** OTA service ongoing notification ID. */
    public static final int OTA_SERVICE_ONGOING_NOTIFICATION_ID = 1;
    public static final String DAYDREAM_HELP_CENTER_LINK = "https://support.google.com/daydream?p=daydream_help_menu";

    public static final String PROD_VR_HOME_PACKAGE_NAME = "com.google.android.vr.home";
    public static final String VR_SETTINGS_ACTION = "com.google.intent.action.vr.VR_SETTINGS";

    // NFC Intents
    /** Broadcast intent received when a NFC tag is scanned. */
    public static final String VR_NFC_SCANNED_ACTION = "com.google.intent.action.vr.VR_NFC_SCANNED";
    /** Broadcast intent received when a SIM NFC tag is scanned. */
    public static final String SIM_NFC_SCANNED_ACTION = "com.google.vr.vrcore.SIM_NFC_SCANNED";

    /** Broadcast intent received when a NFC tag is removed. */
    public static final String VR_NFC_REMOVED_ACTION = "com.google.intent.action.vr.VR_NFC_REMOVED";

    /**
     * This names DEV_VR_HOME_PACKAGE_NAME before its declaration. That works only because it is a
     * compile-time String constant and is inlined. If it were computed at run time, this entry
     * would be null.
     */
    public static final String VR_HOME_PACKAGE_NAMES[] = {
            Consts.DEV_VR_HOME_PACKAGE_NAME,
            Consts.PROD_VR_HOME_PACKAGE_NAME
    };

    // VrHome package name and Unity player activity class name
    public static final String DEV_VR_HOME_PACKAGE_NAME = "com.google.android.vr.home.dev";
    public static final String VR_WELCOME_ACTIVITY_CLASS = "com.unity3d.player.UnityPlayerActivity";
    public static final String VR_HOME_LAUNCHER_CLASS = "com.google.vr.app.Launcher.Launcher";
    public static final String METAWORLD_CLASS_NAME = "com.google.vr.vrcore.daydream.MetaworldActivity";
    public static final String CONTROLLER_HOME_BUTTON_WHITELIST[] = {
            Consts.DEV_VR_HOME_PACKAGE_NAME,
            Consts.PROD_VR_HOME_PACKAGE_NAME,
            "com.google.android.vr.home.welcome"
    };

    public static final String VR_KEYBOARD_PACKAGE_NAME = "com.google.android.vr.inputmethod";
    public static final String VR_KEYBOARD_SETTINGS_ACTION =
            "com.google.android.vr.inputmethod.action.SETTINGS";

    /**
     * The int IDs here are inlined compile-time constants, so declaration order does not matter.
     * Arrays.asList gives a fixed-size list: add and remove throw. VrCoreListenerService.onUnbind
     * cancels each of these IDs.
     */
    public static final List<Integer> NOTIFICATIONS_TO_REMOVE_WHEN_LEAVING_VR =
            Arrays.asList(Consts.CRASH_NOTIFICATION_ID, Consts.THERMAL_WARNING_NOTIFICATION_ID,
                    Consts.CONTROLLER_BATTERY_LOW_NOTIFICATION_ID
            );

    public static final String SHARED_PREFERENCES_SETTINGS_FILE = "VrCoreSettings";
    public static final String VR_HOME_INTENT_ACTION = "android.intent.action.VR_HOME";
    /** The notification ID for crash notifications. */
    public static final int CRASH_NOTIFICATION_ID = 2;

    /**
     * 15000 ms is 15 seconds.
     */
    public static final long VR_LAUNCH_GRACE_PERIOD_DURATION_MILLIS = 15000;

    /** IDs of sticky notifications. */
    public static final List<Integer> STICKY_NOTIFICATION_IDS =
            Arrays.asList(Consts.THERMAL_WARNING_NOTIFICATION_ID,
                    Consts.CONTROLLER_BATTERY_LOW_NOTIFICATION_ID);

    /** The notification ID for thermal warnings. */
    public static final int THERMAL_WARNING_NOTIFICATION_ID = 3;

    /** The notification ID for "battery running low" events. */
    public static final int CONTROLLER_BATTERY_LOW_NOTIFICATION_ID = 4;

    /** The notification ID for "controller issue detected" warnings */
    public static final int CONTROLLER_ISSUE_NOTIFICATION_ID = 5;
    /** The in-VR screens (exit flow, calibration, quick settings). */
    public static final ComponentName METAWORLD_COMPONENT_NAME = new ComponentName(
            "com.google.vr.vrcore", METAWORLD_CLASS_NAME);
    public static final ComponentName VR_SYSUI_SERVICE_COMPONENT_NAME = new ComponentName(
            "com.google.vr.vrcore", "com.google.vr.vrcore.modules.sysui.VrSysUiService");
    public static final ComponentName VR_DASHBOARD_ACTIVITY_COMPONENT_NAME = new ComponentName(
            "com.google.vr.vrcore", "com.google.vr.vrcore.modules.sysui.dashboard.DashboardActivity");
    public static final ComponentName VR_BOUNDARY_SETUP_ACTIVITY_COMPONENT_NAME = new ComponentName(
            "com.google.vr.vrcore", "com.google.vr.vrcore.modules.sysui.boundarysetup.BoundarySetupActivity");
    public static final ComponentName VR_COMPOSITOR_KEEPALIVE_SERVICE_COMPONENT_NAME = new ComponentName(
            "com.google.vr.vrcore", "com.google.vr.vrcore.compositor.CompositorKeepaliveService");
    /** The platform's home activity shown while the user is still locked after boot. */
    public static final ComponentName FALLBACK_HOME_COMPONENT_NAME = new ComponentName(
            "com.android.settings", "com.android.settings.FallbackHome");
    /** Components whose head tracking is never recentered; which ones is not known, so none. */
    public static final Set<ComponentName> RECENTERING_BLACKLIST = Collections.emptySet();
}
