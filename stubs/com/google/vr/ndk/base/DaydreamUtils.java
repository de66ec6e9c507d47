// Stand-in for the VR NDK's DaydreamUtils: what a device and its viewer support, read from the
// device itself.
package com.google.vr.ndk.base;

import android.content.Context;
import android.content.pm.PackageManager;

public class DaydreamUtils {
    protected DaydreamUtils() {}

    /** A phone made for VR declares the high-performance VR mode feature. */
    public static boolean isDaydreamPhone(Context context) {
        return context.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_VR_MODE_HIGH_PERFORMANCE);
    }
}
