/*
 * Wraps the native head tracker. The constructor loads the native library, and the static native
 * methods then act on the tracker whose handle comes from nativeCreateAshmem or
 * nativeCreateHardwareBuffer, until nativeDestroy releases it. getRecenteredState is the only
 * instance method: it turns the native serialized bytes into a RecenteredState message.
 */
package com.google.vr.vrcore.tracking;

import android.content.Context;
import android.util.Log;

import com.google.vr.sdk.proto.Session$RecenteredState;
import com.google.vr.vrcore.library.NativeLibraryLoader;

import unnamed.ExtensionRegistryLite;
import unnamed.VrSettings;
import unnamed.RecenteredStateSource;

public class HeadTrackingService$DefaultNativeClient implements RecenteredStateSource {
    /**
     * Created after the native library is loaded. HeadTrackingService.onCreate reads it to decide
     * whether to go on with initialization.
     */
    public final VrSettings settings;

    public HeadTrackingService$DefaultNativeClient(Context c) {
        // Loads the native library first, because every native method below needs it.
        NativeLibraryLoader.loadLibraryAndInitNativeState(c.getApplicationContext());
        this.settings = new VrSettings(c);
    }

    @Override
    public final Session$RecenteredState getRecenteredState(long handle, boolean deresOnly) {
        try {
            // The native side returns the message as serialized bytes, which are parsed without
            // any extensions.
            return Session$RecenteredState.parseFrom(nativeGetSerializedRecenteredState(handle, deresOnly),
                    ExtensionRegistryLite.getEmptyRegistry());
        } catch (Exception e) {
            String valueOf = String.valueOf(e);
            Log.e(HeadTrackingService.TAG, new StringBuilder(valueOf.length() + 33).append("Failed to parse RecenteredState: ").append(valueOf).toString());
            // Any failure, including a parse error, is logged and gives null. notifyListeners
            // handles null by sending the state without a recentered part.
            return null;
        }
    }

    public static native void nativeDestroy(long handle);

    /**
     * Returns a tracker handle for an ashmem pose buffer of the given length. The native side
     * takes over the raw descriptor it is passed.
     */
    public static native long nativeCreateAshmem(int length, int fd);

    public static native long nativeCreateHardwareBuffer(int length, long fence_offset);

    private static native byte[] nativeGetSerializedRecenteredState(long handle, boolean deresOnly);

    public static native byte[] nativeGetSerializedTrackerState(long addr);

    public static native byte[] nativeSendArCoreShimRequest(long addr, int requestType, byte[] request);

    public static native void nativeSetSerializedTrackerState(long handle, byte[] trackerState);

    public static native void nativeOnSensorLoggingSettingChanged(long handle, boolean enable);

    public static native void nativeSetActiveStartSpace(long handle, int startSpace);

    public static native int nativeGetActiveStartSpace(long handle);

    public static native boolean nativeGetIsPaused(long handle);

    public static native void nativeSetIsPaused(long handle, boolean paused);

    /**
     * Each pose getter returns 7 floats: the quaternion first, then the position.
     */
    public static native float[] nativeGetStartSpaceOriginQuatAndPosInTrackingSpace(long handle);

    public static native float[] nativeGetHeadQuatAndPosInSensorSpace(long handle);

    public static native float[] nativeGetHeadQuatAndPosInStartSpace(long handle);

    public static native void nativeRecenter(long handle, int type, boolean yawOnly, boolean recenterColumn3);

    public static native void nativeSetupRoom(long handle, byte[] floorPlane);

    public static native float nativeGetFloorHeight(long addr);

    public static native int nativeSetTracker(long addr, int trackerType, int sensorType);

    public static native long nativeGetSixDofFailureAndRecoveryTimestamp(long addr);

    public static native int nativeCheckPoseFailureAndRecovery(long addr);

    public static native float nativeOverrideFakeFloorHeight(long addr, boolean override, float fakeHeight);

    public static native void nativeSetFakeMode(long handle, int mode, float speed, int axis);

    public static native void nativeSetFakePoseRPY(long handle, float roll, float pitch, float yaw, float tx, float ty, float tz);

    public static native void nativeSetFakePoseQuat(long handle, float qx, float qy, float qz, float qw, float tx, float ty, float tz);
}
