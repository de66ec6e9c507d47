// Plain stand-in for the USB tracker's device side (its driver and firmware updater), which the
// files use but do not hold: no USB tracker is read here.
package com.google.vr.vrcore.tracking.usbtracker;

import android.content.Context;

/**
 * Gives the id of the attached USB tracker, which HeadTrackingService passes to the native tracker
 * as the sub type of the berry 6DoF tracker.
 */
public final class UsbTrackerUpdater {
    public static final int DEFAULT_TRACKER = 0;

    /** No tracker is attached in this stand-in, so the caller's default is the id. */
    public static int getTrackerId(Context context, int defaultTracker) {
        return defaultTracker;
    }
}
