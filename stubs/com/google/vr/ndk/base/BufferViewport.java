// Stand-in for BufferViewport of the maker's GVR NDK (com.google.vr.ndk.base): one eye's region of
// the screen (UV rect, top above bottom), its field of view (angles in degrees) and its eye.
package com.google.vr.ndk.base;

import android.graphics.RectF;

public class BufferViewport {
    final RectF sourceUv = new RectF();
    final RectF sourceFov = new RectF();
    int targetEye;

    public void getSourceUv(RectF out) {
        out.set(sourceUv);
    }

    public void getSourceFov(RectF out) {
        out.set(sourceFov);
    }

    /** 0 is the left eye, 1 the right eye. */
    public int getTargetEye() {
        return targetEye;
    }

    /** Frees the viewport; this stand-in holds nothing outside Java. */
    public void shutdown() {
    }

    void set(BufferViewport other) {
        sourceUv.set(other.sourceUv);
        sourceFov.set(other.sourceFov);
        targetEye = other.targetEye;
    }
}
