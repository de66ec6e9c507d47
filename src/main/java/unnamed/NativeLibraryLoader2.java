/*
 * Loads the cilantro_driver_native library at most once, skipping it under Robolectric, which is
 * detected by build fingerprint or system property.
 */
package unnamed;

import android.os.Build;

public final class NativeLibraryLoader2 {
    private static boolean loaded = false;

    public static void loadNativeLibrary() {
        if (!loaded && !"robolectric".equals(Build.FINGERPRINT) && System.getProperty("ROBOLECTRIC") == null) {
            try {
                System.loadLibrary("cilantro_driver_native");
            } catch (UnsatisfiedLinkError ignored) {
                // A missing native library is tolerated.
            }
            // The flag is set even when loading failed, so a failed load is never retried.
            loaded = true;
        }
    }
}
