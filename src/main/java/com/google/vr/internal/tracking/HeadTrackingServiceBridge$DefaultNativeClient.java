/*
 * Forwards service callbacks to native code by passing a native handle, stored as a long, to a
 * matching native method. onCancelled, onDataReceived, onFinished, onProgressDetail and onProgress
 * each call native code only while the handle is nonzero. onStarted sets the handle to zero, so
 * every later callback becomes a no-op.
 */
package com.google.vr.internal.tracking;

import unnamed.OtaCallback;

class HeadTrackingServiceBridge$DefaultNativeClient implements OtaCallback {
    /**
     * Zero marks the client as detached, and nothing sets the handle back to a nonzero value after
     * construction.
     */
    private long nativeHandle;

    public HeadTrackingServiceBridge$DefaultNativeClient(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    private native void nativeOnServiceConnected(long peer);

    private native void nativeProcessServiceState(long peer, byte[] state);

    private native void nativeResetHeadTrackingMemory(long peer);

    private native void nativeSetHeadTrackingAshmem(long peer, int size, int fd);

    private native void nativeSetHeadTrackingHardwareBuffer(long peer, int state);

    @Override
    public final void onCancelled() {
        // The handle is read once into a local, so the zero check and the native call see the same
        // value.
        long nativePeer = this.nativeHandle;
        if (nativePeer != 0) {
            nativeOnServiceConnected(nativePeer);
        }
    }

    @Override
    public final void onDataReceived(byte[] state) {
        long nativePeer = this.nativeHandle;
        if (nativePeer != 0) {
            nativeProcessServiceState(nativePeer, state);
        }
    }

    @Override
    public final void onFinished() {
        long nativePeer = this.nativeHandle;
        if (nativePeer != 0) {
            nativeResetHeadTrackingMemory(nativePeer);
        }
    }

    @Override
    public final void onProgressDetail(int size, int fd) {
        long nativePeer = this.nativeHandle;
        if (nativePeer != 0) {
            nativeSetHeadTrackingAshmem(nativePeer, size, fd);
        }
    }

    @Override
    public final void onProgress(int bufferCount) {
        long nativePeer = this.nativeHandle;
        if (nativePeer != 0) {
            nativeSetHeadTrackingHardwareBuffer(nativePeer, bufferCount);
        }
    }

    @Override
    public final void onStarted() {
        this.nativeHandle = 0;
    }
}
