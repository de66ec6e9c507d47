// Stand-in for DaydreamUtilsWrapper of the maker's GVR NDK (com.google.vr.ndk.base): DaydreamUtils'
// static checks as instance methods, so callers can replace them.
package com.google.vr.ndk.base;

import android.content.Context;

public class DaydreamUtilsWrapper {
    public boolean isDaydreamPhone(Context context) {
        return DaydreamUtils.isDaydreamPhone(context);
    }
}
