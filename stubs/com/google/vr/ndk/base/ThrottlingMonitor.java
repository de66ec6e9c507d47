// Stand-in for ThrottlingMonitor of the maker's GVR NDK (com.google.vr.ndk.base), which reads how
// far the phone is from thermal shutdown. This host has no thermal source (VrCore's
// PerformanceService answers that thermal data is unsupported), so create() gives no monitor and
// callers go on without temperatures.
package com.google.vr.ndk.base;

import android.content.Context;

import unnamed.TemperatureReading;

public final class ThrottlingMonitor {
    private ThrottlingMonitor() {}

    /** Returns null: no thermal source is reachable on this host. */
    public static ThrottlingMonitor create(Context context) {
        return null;
    }

    public void queryRelativeTemperature(TemperatureReading reading) {}

    public void close() {}
}
