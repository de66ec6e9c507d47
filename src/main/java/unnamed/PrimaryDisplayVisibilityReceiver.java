package unnamed;

import android.content.Intent;

import com.google.vr.vrcore.compositor.VrCoreCompositor;

/**
 * Registered while the current app uses the system UI: while the system UI shows the 2D primary
 * display, the overlay shows only the escape text (if enabled), otherwise no gear button.
 */
public final class PrimaryDisplayVisibilityReceiver implements IntentActionHandler {
    private final VrCoreCompositor compositor;

    public PrimaryDisplayVisibilityReceiver(VrCoreCompositor compositor) {
        this.compositor = compositor;
    }

    @Override
    public final void onIntentAction(String action, Intent intent) {
        boolean visible = intent.getBooleanExtra("com.google.vr.vrcore.extra.PRIMARY_DISPLAY_VISIBLE_EXTRA", false);
        if (visible != this.compositor.resumed) {
            this.compositor.resumed = visible;
            this.compositor.setUiLayout(visible && this.compositor.escapeTextEnabled ? "ONLY_ESCAPE_TEXT" : "HIDE_GEAR_BUTTON");
        }
    }
}
