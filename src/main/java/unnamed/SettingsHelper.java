/*
 * Static helpers that check which of four special access grants the app holds. Others build sysui
 * entity URI strings by appending a suffix to a fixed prefix.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class SettingsHelper {
    public static int countMissingPermissions(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        int count = 0;

        // Indexes 0 to 3 map to the four checks in isPermissionGranted, so the result ranges from
        // 0 to 4.
        for (int i = 0; i < 4; i++) {
            if (!isPermissionGranted(context, i)) {
                count++;
            }
        }

        return count;
    }

    public static boolean isPermissionGranted(Context context, int permission) {
        int sdkInt = Build.VERSION.SDK_INT;
        // 0 is overlay drawing, 1 is membership in the enabled VR listeners list and 2 is
        // notification policy access. Any other number, negatives included, checks the enabled
        // notification listeners list.
        switch (permission) {
        case 0:
            return Settings.canDrawOverlays(context);
        case 1: {
            String vrListeners = Settings.Secure.getString(context.getContentResolver(), "enabled_vr_listeners");
            // A substring test for the package name; a null setting counts as not granted.
            return vrListeners != null && vrListeners.contains(context.getPackageName());
        }
        case 2:
            // The string service name "notification" is the value of Context.NOTIFICATION_SERVICE.
            return ((NotificationManager) context.getSystemService("notification")).isNotificationPolicyAccessGranted();
        default: {
            String notificationListeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
            return notificationListeners != null && notificationListeners.contains(context.getPackageName());
        }
        }
    }

    /**
     * Each URI helper returns its prefix plus the argument, so "x" gives
     * "sysui:entities/boundarysetup/x". An empty argument yields a new copy of the prefix, and
     * null throws NullPointerException.
     */
    public static String boundarySetupEntityUri(String string) {
        if (string.length() == 0) {
            return new String("sysui:entities/boundarysetup/");
        }

        return "sysui:entities/boundarysetup/".concat(string);
    }

    public static String notificationEntityUri(String string) {
        if (string.length() == 0) {
            return new String("sysui:entities/dashboard/notification/");
        }

        return "sysui:entities/dashboard/notification/".concat(string);
    }

    public static String navigationBarEntityUri(String string) {
        if (string.length() == 0) {
            return new String("sysui:entities/dashboard/navigation_bar/");
        }

        return "sysui:entities/dashboard/navigation_bar/".concat(string);
    }

    public static String launcherEntityUri(String string) {
        if (string.length() == 0) {
            return new String("sysui:entities/dashboard/launcher/");
        }

        return "sysui:entities/dashboard/launcher/".concat(string);
    }

    public static String appDragEntityUri(String string) {
        if (string.length() == 0) {
            return new String("sysui:entities/dashboard/app_drag/");
        }

        return "sysui:entities/dashboard/app_drag/".concat(string);
    }

    /**
     * Root prefix shared by the other helpers: "dashboard/launcher/" gives the same string as
     * launcherEntityUri("").
     */
    public static String entityUri(String string) {
        if (string.length() == 0) {
            return new String("sysui:entities/");
        }

        return "sysui:entities/".concat(string);
    }

    public static String quickSettingsEntityUri(String string) {
        if (string.length() == 0) {
            return new String("sysui:entities/dashboard/quick_settings/");
        }

        return "sysui:entities/dashboard/quick_settings/".concat(string);
    }

    /**
     * Uses the default dialog theme, unlike the themed builder in VrSettingsFragment.
     */
    static AlertDialog.Builder createAlertDialogBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    /** Example: "setting_tile" gives "sysui:entities/dashboard/settings_dialog/setting_tile". */
    public static String blueprint(String string) {
        return "sysui:entities/dashboard/settings_dialog/".concat(string);
    }
}
