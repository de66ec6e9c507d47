/*
 * Holds a native configuration pointer and declares one native call taking two handles.
 */
package com.google.vr.vrcore.modules.sysui.util;

public class ConfigUtil {
    public final long nativeConfigPtr;

    public ConfigUtil(long j) {
        this.nativeConfigPtr = j;
    }

    public static native void nativeSetConfig(long j, long j2);
}
