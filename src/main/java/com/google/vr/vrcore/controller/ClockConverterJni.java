/*
 * Owns a native converter for sensor timestamps behind an AutoCloseable handle. The native library
 * loads once in the static block. The public methods are synchronized and skip the native call
 * when the handle is zero, which is the case after close() or when running under Robolectric,
 * where no native object is created.
 */
package com.google.vr.vrcore.controller;

import android.util.Log;

import com.google.vr.vrcore.library.NativeLibraryLoader;

import unnamed.DaydreamHelper;

public class ClockConverterJni implements AutoCloseable {
    private long handle;

    static {
        NativeLibraryLoader.loadLibrary();
    }

    public ClockConverterJni() {
        if (!DaydreamHelper.isRunningUnderRobolectric()) {
            this.handle = nativeCreateClockConverter(31);
        }
    }

    public final synchronized void close() {
        if (this.handle != 0) {
            nativeDestroyClockConverter(this.handle);
            this.handle = 0;
        }
    }

    /**
     * With no native object the input passes through unchanged, for example 1000 returns 1000.
     */
    public final synchronized long convertTimestamp(long timestamp) {
        return this.handle != 0 ? nativeConvertSensorTimestamp(this.handle, timestamp) : timestamp;
    }

    /**
     * Logs a warning if close() was never called, then closes anyway; super.finalize() runs in
     * finally even if close throws.
     */
    protected final void finalize() throws Throwable {
        if (this.handle != 0) {
            Log.w("VrCtl.ClockConverter", "Clock Converter not closed by time finalize() was called");
        }
        try {
            close();
        } finally {
            super.finalize();
        }
    }

    public final synchronized void reset() {
        if (this.handle != 0) {
            nativeResetClockConverter(this.handle);
        }
    }

    private native long nativeConvertSensorTimestamp(long nativeHandle, long timestamp);

    private native long nativeCreateClockConverter(long options);

    private native void nativeDestroyClockConverter(long nativeHandle);

    private native void nativeResetClockConverter(long nativeHandle);
}
