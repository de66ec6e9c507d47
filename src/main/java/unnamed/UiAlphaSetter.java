/*
 * Clamps a requested UI alpha into 0..255, so 300 becomes 255 and -5 becomes 0, then redraws the
 * current layout with it.
 */
package unnamed;

import android.util.Range;

import com.google.vr.vrcore.compositor.VrCoreCompositor;

public final class UiAlphaSetter implements OverlayCallback {
    final VrCoreCompositor compositor;

    public UiAlphaSetter(VrCoreCompositor vrCoreCompositor) {
        this.compositor = vrCoreCompositor;
    }

    @Override
    public final void setUiAlpha(int i) {
        int intValue = new Range<>(0, 255).clamp(i).intValue();
        VrCoreCompositor vrCoreCompositor = this.compositor;
        vrCoreCompositor.setUiLayoutWithAlpha(vrCoreCompositor.uiLayout, intValue);
    }
}
