/*
 * Drives a native sensor-fusion object for one controller. The constructor serializes both configs
 * to bytes once, start builds the native object from them and a controller id, the process methods
 * feed IMU and pose measurements, getLatestPose reads the estimate, and stop destroys it. Every
 * public method is synchronized and logs and returns early when start has not been called. A NaN
 * in a read pose triggers a rebuild of the fusion with the stored id.
 */
package com.google.vr.vrcore.controller;

import android.os.Trace;
import android.util.Log;

import unnamed.FusionConfig;
import unnamed.FusionRootConfig;

public class ControllerFusion {
    private long handle;
    private final byte[] imuParams;
    private final byte[] poseParams;
    private int controllerId;

    /**
     * Never changed within this class, so the NaN check in getLatestPose always runs.
     */
    private boolean restartOnNan = true;

    private native long nativeCreateFusion(byte[] imuConfig, byte[] poseConfig, int controllerIndex);

    private native void nativeDestroyFusion(long nativeHandle);

    private native int nativeFusionGetLatestControllerPose(long nativeHandle, float[] pose);

    private native void nativeFusionProcessImuMeasurement(long nativeHandle, long timestamp, float[] accelerometer, float[] gyroscope, float[] magnetometer);

    private native void nativeFusionProcessPoseMeasurement(long nativeHandle, long timestamp, float[] pose, int poseType, int flags);

    public ControllerFusion(FusionConfig fusionConfig, FusionRootConfig fusionRootConfig) {
        this.imuParams = fusionConfig.toByteArray();
        this.poseParams = fusionRootConfig.toByteArray();
    }

    /**
     * pose needs at least seven floats, since entries 0 to 6 are checked; returns 0 without
     * touching pose when not started, otherwise the native result.
     */
    public final synchronized int getLatestPose(float[] pose) {
        if (this.handle == 0) {
            Log.w("VrCtl.CtrlrFusion", "Fusion is not initialized. Please call start().");
            return 0;
        }
        Trace.beginSection("getLatestControllerPose");
        try {
            int nativeFusionGetLatestControllerPose = nativeFusionGetLatestControllerPose(this.handle, pose);
            if (this.restartOnNan) {
                int i = 0;
                // Scans the seven pose values and acts on the first NaN; for example, NaN at index
                // 3 triggers stop, start with the same controllerId, then a pose of six zeros and
                // a final 1.
                while (i < 7) {
                    if (Float.isNaN(pose[i])) {
                        Log.w("VrCtl.CtrlrFusion", "Nan encountered, restarting fusion.");
                        // Calling stop and start here is safe under the monitor because both are
                        // synchronized on this same instance and Java locks are reentrant.
                        stop();
                        start(this.controllerId);
                        // Reset to the identity pose.
                        pose[0] = 0.0F;
                        pose[1] = 0.0F;
                        pose[2] = 0.0F;
                        pose[3] = 0.0F;
                        pose[4] = 0.0F;
                        pose[5] = 0.0F;
                        pose[6] = 1.0F;
                        // The returned code is the one from the read that produced the NaN, not
                        // from the rebuilt fusion.
                        return nativeFusionGetLatestControllerPose;
                    } else {
                        i++;
                    }
                }
            }
            return nativeFusionGetLatestControllerPose;
        } finally {
            Trace.endSection();
        }
    }

    public final synchronized void processImuMeasurement(long timestamp, float[] accelerometer, float[] gyroscope, float[] magnetometer) {
        if (this.handle == 0) {
            Log.w("VrCtl.CtrlrFusion", "Fusion is not initialized. Please call start().");
            return;
        }
        Trace.beginSection("processImuFusion");
        try {
            nativeFusionProcessImuMeasurement(this.handle, timestamp, accelerometer, gyroscope, magnetometer);
        } finally {
            Trace.endSection();
        }
    }

    public final synchronized void processPoseMeasurement(long timestamp, float[] pose, int poseType, int flags) {
        if (this.handle == 0) {
            Log.w("VrCtl.CtrlrFusion", "Fusion is not initialized. Please call start().");
            return;
        }
        Trace.beginSection("processPose");
        try {
            nativeFusionProcessPoseMeasurement(this.handle, timestamp, pose, poseType, flags);
        } finally {
            Trace.endSection();
        }
    }

    /**
     * controllerId is stored even when already started, so a later NaN restart uses the newest id
     * while the current native object keeps the old one.
     */
    public final synchronized void start(int controllerId) {
        this.controllerId = controllerId;
        if (this.handle != 0) {
            Log.w("VrCtl.CtrlrFusion", String.format("Already called start for controller %d", new Object[]{Integer.valueOf(controllerId)}));
        } else {
            this.handle = nativeCreateFusion(this.imuParams, this.poseParams, controllerId);
        }
    }

    /**
     * Safe to call repeatedly: after the first call the handle is zero and later calls only log.
     */
    public final synchronized void stop() {
        if (this.handle == 0) {
            Log.w("VrCtl.CtrlrFusion", "Stop called multiple times");
        } else {
            nativeDestroyFusion(this.handle);
            this.handle = 0;
        }
    }
}
