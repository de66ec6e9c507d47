/*
 * Asks the native compositor to write a screenshot to the given path, passed through unchanged.
 * When no native instance exists (handle 0), it logs an error instead. Runs on whichever thread
 * executes the task.
 */
package unnamed;

import android.util.Log;

import com.google.vr.vrcore.compositor.VrCoreCompositor;

public final class ScreenshotTask implements Runnable {
    private final VrCoreCompositor compositor;
    private final String path;

    @Override
    public final void run() {
        VrCoreCompositor vrCoreCompositor = this.compositor;
        String str = this.path;
        CompositorRenderer compositorRenderer = vrCoreCompositor.uiLayer;
        if (compositorRenderer.nativeHandle == 0) {
            Log.e("VrCoreCompositor", "Tried to take screenshot, but native renderer was null.");
        } else {
            compositorRenderer.compositor.nativeTakeScreenshot(compositorRenderer.nativeHandle, str);
        }
    }

    public ScreenshotTask(VrCoreCompositor vrCoreCompositor, String str) {
        this.compositor = vrCoreCompositor;
        this.path = str;
    }
}
