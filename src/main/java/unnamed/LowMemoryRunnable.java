/*
 * Runnable that passes a low-memory notice to the host's native renderer when run.
 */
package unnamed;

import com.google.vr.gvr.platform.android.VrAppRenderer;

final class LowMemoryRunnable implements Runnable {
    final VrAppController host;

    public LowMemoryRunnable(VrAppController vrAppController) {
        this.host = vrAppController;
    }

    @Override
    public final void run() {
        VrAppRenderer renderer = this.host.renderer;
        // Skipped when the renderer is uninitialized, since nativeHandle would not yet be valid.
        if (renderer.initialized) {
            renderer.nativeOnLowMemory(renderer.nativeHandle);
        }
    }
}
