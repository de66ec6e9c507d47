/*
 * Thin JNI bridge for the performance HUD: nativeCreate returns a native object pointer, and each
 * other native method takes that pointer, which callers keep in the public handle field.
 */
package com.google.vr.vrcore.compositor.performance;

import unnamed.PerfHudApi;

/**
 * Forwards calls to relevant native methods for the PerfHud API.
 */
public class NativePerfHudApiImpl implements PerfHudApi {
    /**
     * Zero means no native object; PerformanceOverlayService destroys only a non-zero handle and
     * then resets it to zero.
     */
    public long handle = 0;

    public native long nativeCreate();

    public native void nativeDestroy(long nativeHandle);

    public native void nativeOnDrawFrame(long nativeHandle);

    public native void nativeOnGlContextReady(long nativeHandle, int width, int height, boolean enabled, float[] viewMatrix, float[] projectionMatrix);

    public native void nativeUpdateApplicationStats(long nativeHandle, byte[] stats);

    public native void nativeUpdateGvrAnalytics(long nativeHandle, byte[] analytics);
}
