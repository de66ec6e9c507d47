/*
 * Runnable that tears down the compositor's native renderer and UI surface by calling
 * destroyNativeRenderer on its uiLayer.
 */
package unnamed;

import com.google.vr.vrcore.compositor.VrCoreCompositor;

public final class CompositorDestroyTask implements Runnable {
    private final VrCoreCompositor compositor;

    @Override
    public final void run() {
        this.compositor.uiLayer.destroyNativeRenderer();
    }

    public CompositorDestroyTask(VrCoreCompositor compositor) {
        this.compositor = compositor;
    }
}
