package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.google.vr.ndk.base.DaydreamApi;
import com.google.vr.ndk.base.DaydreamUtils;
import com.google.vr.vrcore.base.Consts;
import com.google.vr.vrcore.base.api.SignatureUtils;

/** Utilities to manage a Daydream VR app. */
public final class DaydreamHomeUtils extends DaydreamUtils {
    public static boolean isVrHomeInstalled(Context context) {
        return findVrHomePackage(context) != null;
    }

    public static String findVrHomePackage(Context context) {
        String packageName = null;
        // Candidate order decides the result: the first enabled package is returned, or null if
        // none is enabled.
        for (String candidate : Consts.VR_HOME_PACKAGE_NAMES) {
            if (isPackageEnabled(context, candidate)) {
                packageName = candidate;
                break;
            }
        }
        return packageName;
    }

    public static String getVrHomePackageOrDefault(Context context) {
        String packageName = findVrHomePackage(context);
        // The fallback is returned even when that package is not installed or enabled.
        return packageName != null ? packageName : "com.google.android.vr.home";
    }

    private static boolean isPackageEnabled(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            // A package that is installed but disabled counts as not enabled.
            return info != null && info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Creates an intent to launch the VR Home application in VR mode.
     *
     * @param context        Context of calling activity.
     */
    public static Intent createVrLauncherIntent(Context context) {
        String packageName = getVrHomePackageOrDefault(context);
        // Targets a fixed launcher activity class inside whichever package was chosen.
        return DaydreamApi.createVrIntent(
                new ComponentName(
                        packageName, "com.google.vr.app.Launcher.Launcher"));
    }

    /** The VR keyboard's package when it is installed and enabled, else null. */
    public static String findVrKeyboard(Context context) {
        String packageName = "com.google.android.vr.inputmethod";
        return isPackageEnabled(context, packageName) ? packageName : null;
    }

    /** Creates an intent to launch the settings page for Daydream Keyboard. */
    public static Intent createKeyboardSettingsIntent(Context context) {
        Intent intent = new Intent("com.google.android.vr.inputmethod.action.SETTINGS");
        intent.setPackage("com.google.android.vr.inputmethod");
        PackageManager pm = context.getPackageManager();
        // Ensure that an activity handles this settings intent, and that it's signed
        // with a known keyboard signature.
        for (ResolveInfo info :
                pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            try {
                PackageInfo packageInfo =
                        pm.getPackageInfo(info.activityInfo.packageName, PackageManager.GET_SIGNATURES);
                if (SignatureUtils.verifySignature(packageInfo,
                        SignatureUtils.KEYBOARD_RELEASE_SIGNATURE,
                        SignatureUtils.KEYBOARD_DEBUG_SIGNATURE)) {
                    return intent;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A package removed between the query and this lookup is skipped.
                continue;
            }
        }

        return null;
    }
}
