/*
 * Wraps a SurfaceTexture that starts detached from any GL context so a render thread can attach it
 * later. Boolean state makes repeated attach or detach calls and a second release log a warning
 * instead of reaching SurfaceTexture. updateTexImage latches the newest frame and needs an
 * attached context.
 */
package com.google.vr.vrcore.modules.sysui.util;

import android.graphics.SurfaceTexture;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class SurfaceTextureWrapper {
    private final AtomicBoolean released = new AtomicBoolean(false);
    public final SurfaceTexture surfaceTexture;
    private boolean glContextAttached;
    private final float[] transformMatrix = new float[16];

    public SurfaceTextureWrapper() {
        // Built with texture name 0 and detached at once, leaving it unattached until
        // attachToGLContext supplies a real texture.
        SurfaceTexture surfaceTexture2 = new SurfaceTexture(0);
        this.surfaceTexture = surfaceTexture2;
        surfaceTexture2.detachFromGLContext();
    }

    public void attachToGLContext(int i) {
        if (this.glContextAttached) {
            Log.w("SurfaceTextureWrapper", "attachToGLContext called when GL context is already attached");
            return;
        }
        this.surfaceTexture.attachToGLContext(i);
        this.glContextAttached = true;
    }

    public void detachFromGLContext() {
        if (!this.glContextAttached) {
            Log.w("SurfaceTextureWrapper", "detachFromGLContext called when GL context isn't attached");
            return;
        }
        this.surfaceTexture.detachFromGLContext();
        this.glContextAttached = false;
    }

    public final void setFrameListener(SurfaceTexture.OnFrameAvailableListener onFrameAvailableListener) {
        this.surfaceTexture.setOnFrameAvailableListener(onFrameAvailableListener);
    }

    public void release() {
        // getAndSet lets only the first caller release, even when several threads call at once.
        if (!this.released.getAndSet(true)) {
            this.surfaceTexture.release();
        } else {
            Log.w("SurfaceTextureWrapper", "release called more than once");
        }
    }

    public float[] updateTexImage() {
        this.surfaceTexture.updateTexImage();
        this.surfaceTexture.getTransformMatrix(this.transformMatrix);
        // The same array comes back on every call and is overwritten by the next one, so callers
        // must copy it to keep it.
        return this.transformMatrix;
    }
}
