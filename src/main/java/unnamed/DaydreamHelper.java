/*
 * Static helpers that answer VR platform questions: whether Daydream VR is supported, which home
 * package and launcher to use, whether a package or the system declares head tracking, and whether
 * setup is done. Support flags are computed once in the static initializer, from findNativeLibrary
 * with a class probe as fallback. isBootVr then chooses between a plain HOME intent and a VR
 * intent, and between the two launcher components. Package lookups treat a missing package as a
 * negative answer rather than an error.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.vr.ndk.base.DaydreamApi;
import com.google.vr.ndk.base.DaydreamUtils;
import com.google.vr.vrcore.base.api.SignatureUtils;

import dalvik.system.BaseDexClassLoader;

import java.util.Iterator;
import java.util.List;

public final class DaydreamHelper extends DaydreamUtils {
    private static final ComponentName homeLauncher = new ComponentName("com.google.android.vr.home", "com.google.vr.app.Launcher.Launcher");
    private static final ComponentName deviceLauncher = new ComponentName("com.google.android.vr.home", "com.google.vr.app.Launcher.DeviceLauncher");
    public static final boolean isVrSupported;
    /**
     * Mirrors the ro.boot.vr property and selects the HOME-intent path and the device launcher.
     */
    public static final boolean isBootVr;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        // The class probe runs only when the native library can't be found, so either source of
        // the Dvr platform counts.
        boolean hasDvrLibrary = !TextUtils.isEmpty(findNativeLibrary("dvr.google"));
        boolean hasDvrClass = false;
        if (!hasDvrLibrary) {
            try {
                DaydreamHelper.class.getClassLoader().loadClass("com.google.vr.platform.Dvr");
                hasDvrClass = true;
            } catch (Exception e) {
            }
        }
        boolean isDaydreamDeviceManager = SystemProperties.getBoolean("ro.boot.vr");
        // Supported only when the Dvr platform is present and the device is a VR device.
        isVrSupported = (hasDvrLibrary || hasDvrClass) && (isDaydreamDeviceManager || DeviceUtils.isDaydreamDevice());
        isBootVr = isDaydreamDeviceManager;
    }

    /**
     * On boot-VR devices this returns a MAIN/HOME intent limited to the home package. Elsewhere it
     * wraps that package's Launcher activity in a VR intent.
     */
    public static android.content.Intent createHomeIntent(Context context) {
        String homePackage = getHomePackageOrDefault(context);
        if (isBootVr) {
            android.content.Intent intent = new android.content.Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            intent.setPackage(homePackage);
            return intent;
        } else {
            return DaydreamApi.createVrIntent(new ComponentName(homePackage, "com.google.vr.app.Launcher.Launcher"));
        }
    }

    public static boolean checkDaydreamPhone(Context context) {
        boolean supported = false;

        int sdkInt = Build.VERSION.SDK_INT;
        if (isDaydreamPhone(context)) supported = true;

        return supported;
    }

    /**
     * Returns the path the class loader would use for the library, or null. A dex-based loader is
     * asked directly. Any other loader has ClassLoader's protected findLibrary invoked by
     * reflection, and a reflection failure is logged and gives null.
     */
    public static String findNativeLibrary(String libraryName) {
        ClassLoader classLoader = DaydreamHelper.class.getClassLoader();
        if (!(classLoader instanceof BaseDexClassLoader)) {
            try {
                java.lang.reflect.Method findLibraryMethod = java.lang.ClassLoader.class.getDeclaredMethod("findLibrary", String.class);
                findLibraryMethod.setAccessible(true);

                return (String) findLibraryMethod.invoke(classLoader, libraryName);
            } catch (java.lang.reflect.InvocationTargetException | java.lang.IllegalAccessException | java.lang.NoSuchMethodException nsme) {
                // The capacity is the exception text's length plus 45, the length of the fixed
                // prefix.
                Log.w("DaydreamUtils", new StringBuilder(String.valueOf(nsme).length() + 45).append("ClassLoader.findLibrary() invocation failed: ").append(String.valueOf(nsme)).toString());
                return null;
            }
        }

        return ((BaseDexClassLoader) classLoader).findLibrary(libraryName);
    }

    /**
     * Returns the package name only when the home app is installed and enabled. A disabled or
     * missing package, or a null PackageManager, gives null.
     */
    public static String findEnabledHomePackage(Context context) {
        try {
            android.content.pm.PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                android.content.pm.ApplicationInfo homeAppInfo = packageManager.getApplicationInfo("com.google.android.vr.home", 0);
                if (homeAppInfo != null && homeAppInfo.enabled) {
                    return "com.google.android.vr.home";
                }
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException nnfe) {
            // Ignored
        }
        return null;
    }

    /**
     * The result is never null: a null lookup falls back to the same package name.
     */
    public static String getHomePackageOrDefault(Context context) {
        String homePkg = findEnabledHomePackage(context);
        if (homePkg == null) return "com.google.android.vr.home";
        return homePkg;
    }

    /**
     * Returns the keyboard settings intent when a resolving package is signed with the keyboard
     * release or debug signature; the first match wins. With no match, or nothing resolved, the
     * result is null.
     */
    public static android.content.Intent findVerifiedInputSettingsIntent(Context context) {
        android.content.Intent intent = new android.content.Intent("com.google.android.vr.inputmethod.action.SETTINGS");
        intent.setPackage("com.google.android.vr.inputmethod");

        android.content.pm.PackageManager packageManager = context.getPackageManager();
        // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities accepting the default
        // category count.
        List resolveInfoList = packageManager.queryIntentActivities(intent, 65536);

        Iterator resolveInfoIter = resolveInfoList.iterator();
        while ((resolveInfoIter.hasNext())) {
            android.content.pm.ResolveInfo resolveInfo = (android.content.pm.ResolveInfo) resolveInfoIter.next();
            try {
                // 64 is PackageManager.GET_SIGNATURES, which fills in what verifySignature
                // compares. A package that vanished after the query is skipped.
                android.content.pm.PackageInfo packageInfo = packageManager.getPackageInfo(resolveInfo.activityInfo.packageName, 64);
                if (SignatureUtils.verifySignature(packageInfo, SignatureUtils.KEYBOARD_RELEASE_SIGNATURE, SignatureUtils.KEYBOARD_DEBUG_SIGNATURE)) {
                    return intent;
                }
            } catch (android.content.pm.PackageManager.NameNotFoundException nnfe) {
            }
        }
        return null;
    }

    /**
     * Null passes through unchanged. When FeatureFlags2.hashLogs is set, a string is replaced by
     * its decimal hashCode, so "abc" becomes "96354"; with the flag off the input is returned as
     * is.
     */
    public static String maybeHash(String input) {
        String output = null;

        boolean hashLogs = (input != null);
        if (hashLogs) hashLogs = FeatureFlags2.hashLogs;
        if (hashLogs) {
            output = Integer.toString(input.hashCode());
        } else {
            output = input;
        }

        return output;
    }

    public static void checkSdkVersion() {
        int sdkInt = Build.VERSION.SDK_INT;
    }

    public static boolean isDaydreamHeadset() {
        return DeviceUtils.isDaydreamDevice();
    }

    /**
     * The 6DoF property is read only on VR-supported devices, and any nonzero value means true;
     * unsupported devices always get false.
     */
    public static boolean has6DofPose() {
        boolean result = false;
        int is6DofProperty = 0;
        if (isVrSupported) {
            is6DofProperty = SystemProperties.getInt("ro.vr.vrcore_6dof_pose");
            result = (is6DofProperty != 0);
        }

        return result;
    }

    public static boolean isRunningUnderRobolectric() {
        return "robolectric".equals(Build.FINGERPRINT) || System.getProperty("ROBOLECTRIC") != null;
    }

    public static boolean isSetupComplete(Context context) {
        android.content.ContentResolver contentResolver = context.getContentResolver();
        // Setup counts as complete when the value is 1, or when it is missing and so reads as the
        // -1 default, which also logs a warning. Any other value, such as 0, means not complete.
        int userSetupComplete = Settings.Secure.getInt(contentResolver, "user_setup_complete", -1);
        boolean result = true;
        if (userSetupComplete == -1) {
            Log.w("DaydreamUtils", "Cannot read user_setup_complete from Settings.Secure. Assuming setup completed.");
            result = true;
        } else if (userSetupComplete == 1) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * A component in the welcome package always counts. One in the home package counts only if its
     * activity runs in the welcome process. Any other package, or an unknown activity, gives
     * false.
     */
    public static boolean isWelcomeActivity(Context context, ComponentName componentName) {
        boolean isActivity = false;
        if (!"com.google.android.vr.home".equals(componentName.getPackageName())) {
            return "com.google.android.vr.home.welcome".equals(componentName.getPackageName());
        } else {
            try {
                android.content.pm.ActivityInfo activityInfo = context.getPackageManager().getActivityInfo(componentName, 0);
                isActivity = (activityInfo != null && "com.google.android.vr.home.welcome".equals(activityInfo.processName));
            } catch (android.content.pm.PackageManager.NameNotFoundException nnfe) {
                // Do Nothing
            }
        }
        return isActivity;
    }

    /**
     * The skipHeadTrackingChecks flag makes every package pass. Otherwise a null or empty name
     * fails, and the first head tracking entry in the required features decides: version 1 passes,
     * version 0 fails. No entry, or an unknown package, fails.
     */
    public static boolean hasHeadTrackingFeature(Context context, String pkgName) {
        boolean hasFeature = false;
        if (FeatureFlags2.skipHeadTrackingChecks) {
            return true;
        }

        int sdkInt = Build.VERSION.SDK_INT;
        if ((pkgName == null)
                || (pkgName.isEmpty())
        ) {
            hasFeature = false;
        } else {
            android.content.pm.PackageManager packageManager = context.getPackageManager();
            int sdkInt2 = Build.VERSION.SDK_INT;
            try {
                // 16384 is PackageManager.GET_CONFIGURATIONS, needed for reqFeatures to be filled
                // in.
                android.content.pm.PackageInfo packageInfo = packageManager.getPackageInfo(pkgName, 16384);
                if ((packageInfo != null)
                        && (packageInfo.reqFeatures != null)
                ) {
                    android.content.pm.FeatureInfo[] reqFeatures = packageInfo.reqFeatures;
                    int numReqFeatures = reqFeatures.length;
                    int i = 0;

                    while (i < numReqFeatures) {
                        android.content.pm.FeatureInfo feature = reqFeatures[i];
                        if (!"android.hardware.vr.headtracking".equals(feature.name)) {
                            i++;
                            continue;
                        }
                        hasFeature = feature.version > 0;
                        return hasFeature;
                    }
                }
            } catch (android.content.pm.PackageManager.NameNotFoundException nnfe) {
                // Do Nothing
            }
        }
        return hasFeature;
    }

    /**
     * Also true on skipHeadTrackingChecks. Otherwise it asks whether the system declares head
     * tracking at feature version 1 or higher.
     */
    public static boolean hasSystemHeadTracking(Context context) {
        boolean hasFeature = true;
        if (!FeatureFlags2.skipHeadTrackingChecks) {
            int sdkInt = Build.VERSION.SDK_INT;
            hasFeature = context.getPackageManager().hasSystemFeature("android.hardware.vr.headtracking", 1);
        }
        return hasFeature;
    }

    public static ComponentName getLauncherComponent() {
        return isBootVr ? deviceLauncher : homeLauncher;
    }
}
