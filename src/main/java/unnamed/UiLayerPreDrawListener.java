/*
 * One-shot pre-draw hook on the transparent system alert UI layer. Just before the layer's first
 * draw, it snapshots four views into bitmaps on the compositor and queues the current layout and
 * alpha for drawing on the GL thread. It then detaches itself and removes the layer's window.
 */
package unnamed;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.google.vr.vrcore.compositor.VrCoreCompositor;

public final class UiLayerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final VrCoreCompositor compositor;

    public UiLayerPreDrawListener(VrCoreCompositor vrCoreCompositor) {
        this.compositor = vrCoreCompositor;
    }

    @Override
    public final boolean onPreDraw() {
        VrCoreCompositor vrCoreCompositor = this.compositor;
        // Capture must happen here, while the views are attached and laid out, because they are
        // removed below.
        vrCoreCompositor.overlayBitmap = SystemAlertOverlay.captureBitmap(vrCoreCompositor.uiLayerView.overlayView);
        vrCoreCompositor.fadeBitmap = SystemAlertOverlay.captureBitmap(vrCoreCompositor.uiLayerView.fadeView);
        vrCoreCompositor.screenshotBitmap = SystemAlertOverlay.captureBitmap(vrCoreCompositor.uiLayerView.screenshotView);
        vrCoreCompositor.logoBitmap = SystemAlertOverlay.captureBitmap(vrCoreCompositor.uiLayerView.logoView);
        String str = vrCoreCompositor.uiLayout;
        int i = vrCoreCompositor.uiLayerView.uiLayerAlpha;
        CompositorGlThread compositorGlThread = vrCoreCompositor.renderHandler;
        // Without the GL thread, the bitmaps are still kept but nothing is queued.
        if (compositorGlThread != null) {
            compositorGlThread.post(new UiLayoutTask(vrCoreCompositor, str, i));
        } else {
            Log.e("VrCoreCompositor", "Ui Layer cannot be drawn because glThread is null.");
        }
        SystemAlertOverlay systemAlertOverlay = vrCoreCompositor.uiLayerView;
        ViewTreeObserver.OnPreDrawListener onPreDrawListener = vrCoreCompositor.preDrawListener;
        systemAlertOverlay.rootView.getViewTreeObserver().removeOnPreDrawListener(onPreDrawListener);
        vrCoreCompositor.windowManager.removeView(vrCoreCompositor.uiLayerView.rootView);
        Log.i("VrCoreCompositor", "Transparent system alert UI layer is removed.");
        // Returning false cancels this draw pass; the window is already gone.
        return false;
    }
}
