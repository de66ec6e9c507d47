// Stand-in for AndroidNCompat of the maker's Cardboard library (com.google.vr.cardboard): what
// the phone's Android version offers for VR mode.
package com.google.vr.cardboard;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class AndroidNCompat {
    private AndroidNCompat() {}

    /** VR mode needs Android N and a phone that declares the VR mode feature. */
    public static boolean isVrModeSupported(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_VR_MODE);
    }
}
