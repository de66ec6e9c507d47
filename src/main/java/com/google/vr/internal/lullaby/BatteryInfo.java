/*
 * Listens for the battery-changed broadcast and passes battery values to a native object
 * identified by a handle. The constructor builds the receiver around this instance and registers
 * it at once. Finalization releases the native side through the stored handle.
 */
package com.google.vr.internal.lullaby;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import unnamed.BatteryReceiver;

/**
 * Fetches current battery info and sends it to native.
 */
public class BatteryInfo {
    private static final String TAG = "BatteryInfo";

    /**
     * Handle for the native peer that nativeDestroy receives on finalization; it is final, so it
     * cannot change after construction.
     */
    public final long nativeHandle;
    private BroadcastReceiver batteryReceiver;
    private Context context;

    public static BatteryInfo createBatteryInfo(long nativeHandle, Context context) {
        return new BatteryInfo(nativeHandle, context);
    }

    private BatteryInfo(long nativeHandle, Context context) {
        Log.i(TAG, "BatteryInfo Created.");
        this.nativeHandle = nativeHandle;
        this.context = context;
        // The receiver must exist before registerHandlers runs, because registration hands this
        // field to the context.
        batteryReceiver = new BatteryReceiver(this);
        registerHandlers();
    }

    public void registerHandlers() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        context.registerReceiver(batteryReceiver, filter);
    }

    public void unregisterHandlers() {
        context.unregisterReceiver(batteryReceiver);
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            nativeDestroy(nativeHandle);
        } finally {
            super.finalize();
        }
    }

    /**
     * Static entry point to the instance's native setter; it uses the handle argument as given and
     * does not read the instance's field.
     */
    public static void setBatteryInfo(BatteryInfo batteryInfo, long nativeHandle, int batteryLevel,
                                      int batteryState) {
        batteryInfo.nativeSetBatteryInfo(nativeHandle, batteryLevel, batteryState);
    }

    private native void nativeDestroy(long nativeHandle);

    private native void nativeSetBatteryInfo(long nativeHandle, int batteryLevel, int batteryState);
}
