/*
 * Applies a fade overlay through the native compositor on whichever thread runs the task, and logs
 * an error when no native instance exists.
 */
package unnamed;

import android.util.Log;

import com.google.vr.vrcore.compositor.VrCoreCompositor;

public final class FadeOverlayTask implements Runnable {
    private final VrCoreCompositor compositor;
    private final long durationMillis;
    private final int fadeType;
    private final int color;

    @Override
    public final void run() {
        CompositorRenderer compositorRenderer = this.compositor.uiLayer;
        if (compositorRenderer.nativeHandle == 0) {
            Log.e("VrCoreCompositor", "Native renderer is null.");
        } else {
            // The constructor takes color, duration and type in that order; the native call passes
            // a constant 1 before them.
            compositorRenderer.compositor.nativeApplyFadeOverlay(compositorRenderer.nativeHandle, 1, this.color, this.durationMillis, this.fadeType);
        }
    }

    public FadeOverlayTask(VrCoreCompositor vrCoreCompositor, int i, long j, int i2) {
        this.compositor = vrCoreCompositor;
        this.color = i;
        this.durationMillis = j;
        this.fadeType = i2;
    }
}
