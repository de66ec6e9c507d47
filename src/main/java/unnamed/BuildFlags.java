/*
 * Works out the build flavour by checking which marker classes the class loader can load.
 * isExperimental is fixed once, when the class loads. Prod and Dogfood are checked lazily on the
 * first isProd or isDogfood call, and the result is cached in a volatile field.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Build;
import android.util.Log;

/** This class provides access to the build type, e.g. whether this build is running on prod. */
class BuildFlags {
    /** The build type: 0 while unknown, 1 for prod, 2 for dogfood. */
    private static volatile int buildType = 0;

    /** The application's class loader. */
    private static ClassLoader appClassLoader;

    private static final String TAG = BuildFlags.class.getSimpleName();

    static final boolean isExperimental;

    static {
        boolean z = false;
        try {
            BuildFlags.class.getClassLoader()
                    .loadClass("com.google.vr.vrcore.base.configs.DaydreamExperimental");
            z = true;
        } catch (Exception e) {
        }
        isExperimental = z;
    }

    static boolean isProd() {
        // This unlocked read of the volatile field skips the class lock once the type is known.
        // detectBuildType checks again under the lock, so racing callers run the check only once.
        if (buildType == 0) {
            detectBuildType();
        }
        return buildType == 1;
    }

    static boolean isDogfood() {
        if (buildType == 0) {
            detectBuildType();
        }
        return buildType == 2;
    }

    static boolean isRobolectric() {
        return "robolectric".equals(Build.FINGERPRINT);
    }

    static boolean isTestHarness() {
        return ActivityManager.isRunningInTestHarness();
    }

    private static synchronized void detectBuildType() {
        if (buildType == 0) {
            if (appClassLoader == null) {
                appClassLoader = FeatureFlags.class.getClassLoader();
            }
            try {
                // Prod is tried first, so a build where both marker classes load counts as prod
                // (1).
                appClassLoader.loadClass("com.google.vr.vrcore.base.configs.Prod");
                buildType = 1;
            } catch (Exception e2) {
                try {
                    appClassLoader.loadClass("com.google.vr.vrcore.base.configs.Dogfood");
                    buildType = 2;
                    Log.i(TAG, "This is a dogfood build.");
                } catch (Exception e) {
                    e.printStackTrace();
                    // If neither marker class loads, this exception reaches the first caller and
                    // buildType stays 0, so the next call checks again.
                    throw new RuntimeException("Failed to determine build type.", e);
                }
            }
        }
    }
}
