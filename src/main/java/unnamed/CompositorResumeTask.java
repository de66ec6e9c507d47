/*
 * Resumes the native compositor and sends the render message to the main handler; when no native
 * instance exists (handle 0) it does nothing.
 */
package unnamed;

import com.google.vr.vrcore.compositor.VrCoreCompositor;

public final class CompositorResumeTask implements Runnable {
    private final VrCoreCompositor compositor;

    @Override
    public final void run() {
        CompositorRenderer compositorRenderer = this.compositor.uiLayer;
        if (compositorRenderer.nativeHandle != 0) {
            compositorRenderer.compositor.nativeOnResume(compositorRenderer.nativeHandle);
            compositorRenderer.postRenderMessage();
        }
    }

    public CompositorResumeTask(VrCoreCompositor compositor) {
        this.compositor = compositor;
    }
}
