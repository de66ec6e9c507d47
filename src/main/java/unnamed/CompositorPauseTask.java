/*
 * Pauses the native compositor and immediately fades the screen out; does nothing when no native
 * renderer exists (handle 0).
 */
package unnamed;

import com.google.vr.vrcore.compositor.VrCoreCompositor;

public final class CompositorPauseTask implements Runnable {
    private final VrCoreCompositor compositor;

    @Override
    public final void run() {
        CompositorRenderer uiLayer = this.compositor.uiLayer;
        if (uiLayer.nativeHandle != 0) {
            uiLayer.compositor.nativeOnPause(uiLayer.nativeHandle);
            uiLayer.fadeOutDirect();
        }
    }

    public CompositorPauseTask(VrCoreCompositor compositor) {
        this.compositor = compositor;
    }
}
