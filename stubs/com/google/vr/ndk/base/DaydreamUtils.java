// Stand-in for the VR NDK's DaydreamUtils: what a device and its viewer support, read from the
// device itself.
package com.google.vr.ndk.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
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

    /**
     * How an activity declares itself for VR, read from its intent filters: 0 when it is not a
     * Daydream activity, 2 when it runs only in Daydream, 1 when it also runs in Cardboard.
     */
    public static int getComponentDaydreamCompatibility(Context context, ComponentName component) {
        if (!handlesCategory(context, component, "com.google.intent.category.DAYDREAM")) {
            return 0;
        }
        return handlesCategory(context, component, "com.google.intent.category.CARDBOARD") ? 1 : 2;
    }

    private static boolean handlesCategory(Context context, ComponentName component, String category) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(category)
                .setPackage(component.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            if (component.getClassName().equals(info.activityInfo.name)) {
                return true;
            }
        }
        return false;
    }
}
