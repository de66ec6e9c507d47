/*
 * Listener that hands each controller sample to a native head-pose tracker, passing the timestamp
 * with the pose's rotation and position arrays. The native object is created in the constructor
 * after the library and native state are initialized, and destroyed on the first onDisconnected.
 * The public handle lets other code call nativeGetStartSpaceOriginInHeadTrackingSpace directly.
 */
package com.google.vr.vrcore.controller;

import android.content.Context;
import android.os.Trace;
import android.util.Log;

import com.google.vr.vrcore.library.NativeLibraryLoader;

import unnamed.ControllerListener2;
import unnamed.Pose;

public class ProxyHeadPoseTracker implements ControllerListener2 {
    public long handle;

    private native long nativeCreate();

    private native void nativeDestroy(long nativeHandle);

    private native void nativeGetPoseInHts(long nativeHandle, long timestamp, float[] rotation, float[] position);

    public native boolean nativeGetStartSpaceOriginInHeadTrackingSpace(long nativeHandle, float[] rotation, float[] position);

    public ProxyHeadPoseTracker(Context context) {
        NativeLibraryLoader.loadLibraryAndInitNativeState(context);
        this.handle = nativeCreate();
    }

    /**
     * Acts as dispose: the first call frees the native tracker and zeroes the handle, and any
     * later call only logs an error.
     */
    @Override
    public final void onDisconnected() {
        if (this.handle == 0) {
            Log.e("VrCtl.ProxyHeadPoseTrac", "Dispose called multiple times");
            return;
        }
        nativeDestroy(this.handle);
        this.handle = 0;
    }

    /**
     * Only reports a leak; unlike ClockConverterJni it does not free the native object here.
     */
    protected final void finalize() {
        if (this.handle != 0) {
            Log.e("VrCtl.ProxyHeadPoseTrac", "ProxyHeadPoseTracker dropped without being disposed");
        }
    }

    @Override
    public final void onSample(long timestamp, Pose pose) {
        Trace.beginSection("getPoseInHts");
        try {
            nativeGetPoseInHts(this.handle, timestamp, pose.getRotationArray(), pose.position);
        } finally {
            Trace.endSection();
        }
    }
}
