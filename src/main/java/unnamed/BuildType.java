/*
 * Works out which build variant the running code belongs to by probing the class loader for marker
 * classes, and answers static yes/no queries about it. A static initializer records once, at class
 * load, which of two marker classes exist and whether the device is debuggable. The variant is
 * detected lazily: each query that needs it calls detectBuildType while the cached code is still
 * 0, and later calls reuse the nonzero code. Release, dogfood and dev queries also answer true for
 * their AIO counterpart.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Build;
import android.util.Log;

final class BuildType {
    /**
     * Marker class names; whether each one loads is recorded at the same index in
     * experimentalFlags.
     */
    private static final String[] buildTypeClasses = new String[]{
            "com.google.vr.vrcore.modules.sysui.debug.FakeData",
            "com.google.vr.vrcore.base.configs.Experimental"
    };
    /**
     * Entry i is true when the class at buildTypeClasses[i] loads through this class's loader, and
     * false on any exception.
     */
    public static final boolean[] experimentalFlags = new boolean[buildTypeClasses.length];
    /**
     * True only when the ro.debuggable property reads exactly 1. It is read once, at class load.
     */
    public static final boolean isDebuggable = SystemProperties.getInt("ro.debuggable") == 1;

    static {
        for (int index = 0; index < buildTypeClasses.length; index++) {
            try {
                BuildType.class.getClassLoader().loadClass(buildTypeClasses[index]);
                experimentalFlags[index] = true;
            } catch (java.lang.Exception e) {
                experimentalFlags[index] = false;
            }
        }
    }

    /**
     * 0 means not yet detected. After detection it holds 1 release, 2 dogfood, 3 dev, 4 release
     * AIO, 5 dogfood AIO or 6 dev AIO. It is volatile so the unlocked zero checks in the queries
     * see a code written under detectBuildType's lock.
     */
    private static volatile int buildType = 0;
    private static volatile boolean isPluggy = false;
    private static ClassLoader classLoader;

    /**
     * Synchronized, and it rechecks buildType, so threads that raced past a query's zero check run
     * the probes only once. The Pluggy probe is separate from the variant chain. The chain stops
     * at the first marker found, in the order ReleaseSvr, DogfoodSvr, ReleaseAio, DogfoodAio,
     * DevSvr, DevAio; with both ReleaseSvr and DevSvr present the code is 1.
     */
    private static synchronized void detectBuildType() {
        if (buildType != 0) {
            return;
        }

        if (classLoader == null) {
            classLoader = FeatureFlags2.class.getClassLoader();
        }

        try {
            classLoader.loadClass("com.google.vr.vrcore.base.configs.Pluggy");
            isPluggy = true;
            Log.i("BuildType", "This is a Pluggy build.");
        } catch (Exception e) {
        }

        try {
            classLoader.loadClass("com.google.vr.vrcore.base.configs.ReleaseSvr");
            buildType = 1;
        } catch (Exception e1) {
            try {
                classLoader.loadClass("com.google.vr.vrcore.base.configs.DogfoodSvr");
                buildType = 2;
                Log.i("BuildType", "This is a dogfood build.");
            } catch (Exception e2) {
                try {
                    classLoader.loadClass("com.google.vr.vrcore.base.configs.ReleaseAio");
                    buildType = 4;
                } catch (Exception e3) {
                    try {
                        classLoader.loadClass("com.google.vr.vrcore.base.configs.DogfoodAio");
                        buildType = 5;
                        Log.i("BuildType", "This is a dogfood build for AIO devices.");
                    } catch (Exception e4) {
                        try {
                            classLoader.loadClass("com.google.vr.vrcore.base.configs.DevSvr");
                            buildType = 3;
                            Log.i("BuildType", "This is a dev build.");
                        } catch (Exception e5) {
                            try {
                                classLoader.loadClass("com.google.vr.vrcore.base.configs.DevAio");
                                buildType = 6;
                                Log.i("BuildType", "This is a dev build for AIO devices.");
                            } catch (Exception e6) {
                                // If no marker is found, the failure is reported and thrown and
                                // buildType stays 0, so the next query runs detection again.
                                ErrorReporter.report(e6);
                                throw new RuntimeException("Failed to determine build type.", e6);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True for codes 4, 5 and 6.
     */
    static boolean isAnyAioBuild() {
        return (isReleaseAioBuild() || (isDogfoodAioBuild()) || (isDevAioBuild()));
    }

    static boolean isDevBuild() {
        if (buildType == 0) {
            detectBuildType();
        }
        return (buildType == 3) || isDevAioBuild();
    }

    static boolean isDevAioBuild() {
        if (buildType == 0) {
            detectBuildType();
        }
        return (buildType == 6);
    }

    static boolean isDogfoodBuild() {
        if (buildType == 0) {
            detectBuildType();
        }
        return (buildType == 2) || (isDogfoodAioBuild());
    }

    static boolean isDogfoodAioBuild() {
        if (buildType == 0) {
            detectBuildType();
        }
        return (buildType == 5);
    }

    static boolean isDogfoodOrDevBuild() {
        return isDogfoodBuild() || isDevBuild();
    }

    /**
     * Answered by the framework, independently of the detected build type.
     */
    static boolean isTestHarness() {
        return ActivityManager.isRunningInTestHarness();
    }

    /**
     * Detection runs first because isPluggy is set only as a side effect of it.
     */
    static boolean isPluggyBuild() {
        if (buildType == 0) {
            detectBuildType();
        }
        return isPluggy;
    }

    static boolean isReleaseBuild() {
        if (buildType == 0) {
            detectBuildType();
        }
        return (buildType == 1) || (isReleaseAioBuild());
    }

    static boolean isReleaseAioBuild() {
        if (buildType == 0) {
            detectBuildType();
        }
        return (buildType == 4);
    }

    /**
     * Narrower than DaydreamHelper.isRunningUnderRobolectric, which also accepts the ROBOLECTRIC
     * system property.
     */
    static boolean isRobolectric() {
        return "robolectric".equals(Build.FINGERPRINT);
    }

}
