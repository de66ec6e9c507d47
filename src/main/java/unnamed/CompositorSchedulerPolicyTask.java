/*
 * Asks the native compositor to update its scheduler policy. The call is skipped when the native
 * handle is 0, because no instance exists yet or it was destroyed.
 */
package unnamed;

import com.google.vr.vrcore.compositor.VrCoreCompositor;

public final class CompositorSchedulerPolicyTask implements Runnable {
    private final VrCoreCompositor compositor;

    @Override
    public final void run() {
        CompositorRenderer compositorRenderer = this.compositor.uiLayer;
        if (compositorRenderer.nativeHandle != 0) {
            compositorRenderer.compositor.nativeUpdateSchedulerPolicy(compositorRenderer.nativeHandle);
        }
    }

    public CompositorSchedulerPolicyTask(VrCoreCompositor compositor) {
        this.compositor = compositor;
    }
}
