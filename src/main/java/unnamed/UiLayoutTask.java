package unnamed;

import com.google.vr.vrcore.compositor.VrCoreCompositor;

/**
 * GL-thread task: draws the captured UI overlay bitmaps in the given layout and alpha onto the
 * native renderer's UI overlay surface, creating that surface on first use.
 */
public final class UiLayoutTask implements Runnable {
    private final VrCoreCompositor compositor;
    private final String layout;
    private final int alpha;

    public UiLayoutTask(VrCoreCompositor compositor, String layout, int alpha) {
        this.compositor = compositor;
        this.layout = layout;
        this.alpha = alpha;
    }

    @Override
    public final void run() {
        CompositorRenderer renderer = this.compositor.uiLayer;
        // Without a native renderer there is no surface to draw on; the layout is kept on the
        // compositor and drawn again once the renderer exists.
        if (renderer.nativeHandle != 0) {
            if (renderer.uiSurface == null) {
                this.compositor.nativeCreateUiOverlaySurface(renderer.nativeHandle);
                renderer.uiSurface = this.compositor.nativeGetUiOverlaySurface(renderer.nativeHandle);
            }
            renderer.drawUiLayer(this.layout, this.alpha);
        }
    }
}
