// Stand-in for AndroidNCompat of the maker's Cardboard library (com.google.vr.cardboard): what
// the phone's Android version offers for VR mode.
package com.google.vr.cardboard;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

public class AndroidNCompat {
    private AndroidNCompat() {}

    /** VR mode needs Android N and a phone that declares the VR mode feature. */
    public static boolean isVrModeSupported(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_VR_MODE);
    }

    /** Asks the platform to run the activity in VR mode; refused where the platform lacks it. */
    public static void setVrModeEnabled(Activity activity, boolean enabled) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        try {
            activity.setVrModeEnabled(enabled, new ComponentName(activity, activity.getClass()));
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("AndroidNCompat", "No VR listener for VR mode", e);
        }
    }

    public static void setSustainedPerformanceMode(Activity activity, boolean enabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            activity.getWindow().setSustainedPerformanceMode(enabled);
        }
    }
}
