package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.vr.vrcore.compositor.VrCoreCompositor;

/**
 * The compositor's main-thread messages about its UI overlay: 1 the current app uses the system
 * UI (its own gear button is hidden), 2 it no longer does (regular layout), 3 and 4 draw the
 * current layout again (after a fade, and once a new native renderer exists).
 */
public final class MainHandlerCallback implements Handler.Callback {
    private final VrCoreCompositor compositor;

    public MainHandlerCallback(VrCoreCompositor compositor) {
        this.compositor = compositor;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Without the overlay view there are no bitmaps to draw.
        if (this.compositor.uiLayerView == null) {
            return true;
        }
        switch (msg.what) {
            case 1:
                this.compositor.setUiLayout("HIDE_GEAR_BUTTON");
                return true;
            case 2:
                this.compositor.setUiLayout("REGULAR_LAYOUT");
                return true;
            case 3:
            case 4:
                this.compositor.setUiLayout(this.compositor.uiLayout);
                return true;
            default:
                return false;
        }
    }
}
