// Stand-in for the VR NDK's DaydreamUtils: what a device and its viewer support, read from the
// device itself.
package com.google.vr.ndk.base;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.vrtoolkit.cardboard.proto.nano.CardboardDevice$DeviceParams;

public class DaydreamUtils {
    protected DaydreamUtils() {}

    /** A phone made for VR declares the high-performance VR mode feature. */
    public static boolean isDaydreamPhone(Context context) {
        return context.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_VR_MODE_HIGH_PERFORMANCE);
    }

    /** A Daydream viewer's profile carries the Daydream section; a Cardboard viewer's does not. */
    public static boolean isDaydreamViewer(CardboardDevice$DeviceParams deviceParams) {
        return deviceParams != null && deviceParams.daydreamInternal != null;
    }

    /** The same check on the lite form of the profile. */
    public static boolean isDaydreamViewer(com.google.vr.sdk.proto.CardboardDevice$DeviceParams deviceParams) {
        return deviceParams != null && deviceParams.daydreamInternal_ != null;
    }

    /** The name a viewer is shown under: its vendor and model, or whichever of them is set. */
    public static String getDeviceParamsDisplayedName(String vendor, String model) {
        boolean hasVendor = vendor != null && !vendor.isEmpty();
        boolean hasModel = model != null && !model.isEmpty();
        if (hasVendor && hasModel) {
            return vendor + " " + model;
        }
        return hasModel ? model : (hasVendor ? vendor : "");
    }
}
