/*
 * Adds and removes an OverlayView as a full-screen system overlay window on the UI thread. show
 * builds a view through the subclass's createView, adds it to the window manager and records the
 * orientation. hide cancels the view's rendering, removes the window immediately, shuts the view
 * down and resets the fields. handleConfigurationChange uses hide and show to rebuild the view
 * when the orientation differs from the recorded one, showing it again only if it was shown
 * before. show and hide check for the UI thread before changing any state.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import com.google.vr.cardboard.ThreadUtils;

public abstract class OverlayController {
    private static final String TAG = OverlayController.class.getSimpleName();
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private Context context;
    public OverlayView view;
    private int orientation;
    /**
     * Volatile so it can be read off the UI thread; after construction it is written only by show
     * and hide.
     */
    public volatile boolean shown;
    private boolean overlayAdded;

    public OverlayController(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) this.context.getSystemService("window");
        // Full-screen, non-focusable, non-touchable, translucent system overlay.
        this.layoutParams = new WindowManager.LayoutParams(-1, -1, 2002, 312, -3);
        this.view = null;
        this.orientation = 0;
        this.shown = false;
        this.overlayAdded = false;
    }

    public final void handleConfigurationChange(Configuration configuration) {
        // orientation is 0 while hidden, so any real orientation differs. A hidden controller then
        // calls hide, which does nothing, and logs the reset.
        if (configuration.orientation != this.orientation) {
            int newOrientation = configuration.orientation;
            ThreadUtils.throwIfNotOnUiThread();
            // Captured before hide, which clears shown.
            boolean wasShown = this.shown;
            this.hide();
            if (wasShown) {
                this.show(newOrientation);
            }

            Log.i(TAG, "Ui Overlay view reset");
        }

    }

    public final boolean show(int orientation) {
        ThreadUtils.throwIfNotOnUiThread();
        boolean canShow;
        if (this.shown) {
            canShow = false;
        } else if (Build.VERSION.SDK_INT < 24) {
            canShow = false;
        } else {
            canShow = Settings.canDrawOverlays(this.context);
        }

        if (canShow) {
            this.view = this.createView();
            if (this.view == null) {
                throw new IllegalStateException("UI Overlay view must not be null.");
            }

            this.orientation = orientation;
            this.windowManager.addView(this.view, this.layoutParams);
            this.shown = true;
        }

        // Also returns true when the view was already shown, so the result says whether the
        // overlay is up, not whether this call added it.
        return this.shown;
    }

    public final void hide() {
        ThreadUtils.throwIfNotOnUiThread();
        if (this.shown) {
            // Order: cancel pending rendering, detach the window synchronously, then release the
            // GL surface and renderer.
            this.view.cancelAllElementRendering();
            this.windowManager.removeViewImmediate(this.view);
            this.view.shutdown();
            this.view = null;
            this.orientation = 0;
            this.shown = false;
        }

    }

    /**
     * Called on every show and must return a non-null view, otherwise show throws; hide shuts down
     * the previous view.
     */
    public abstract OverlayView createView();

}
