/*
 * Holds at most one overlay view at a time. show builds a fresh view from the subclass and adds it
 * with layout parameters for the given orientation, relayout swaps those parameters while the view
 * is shown, and hide shuts the view down and removes it. The visible flag guards each step, so a
 * repeated show or hide does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Keeps one overlay window whose view the subclass creates: shown over the whole screen, neither
 * focusable nor touchable, added on show and removed on hide.
 */
public abstract class UiOverlayManager {
    private final WindowManager windowManager;
    private final String name;
    private OverlayView overlayView;
    /**
     * True exactly while overlayView is added to the window manager; relayout and hide act only
     * when it is set.
     */
    public boolean visible;

    public UiOverlayManager(Context context, String name) {
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.name = name;
    }

    public abstract OverlayView createOverlayView();

    public static WindowManager.LayoutParams createLayoutParams() {
        return new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                PixelFormat.TRANSLUCENT);
    }

    private WindowManager.LayoutParams layoutParamsFor(int orientation) {
        WindowManager.LayoutParams layoutParams = createLayoutParams();
        layoutParams.setTitle(name);
        // Any value other than portrait, including an undefined orientation, locks the window to
        // landscape.
        layoutParams.screenOrientation = orientation == Configuration.ORIENTATION_PORTRAIT
                ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        return layoutParams;
    }

    public final OverlayView getOverlayView() {
        return overlayView;
    }

    public final void show(int orientation) {
        if (visible) {
            return;
        }
        // A new view is made on every show, so nothing from an earlier showing carries over.
        overlayView = createOverlayView();
        windowManager.addView(overlayView, layoutParamsFor(orientation));
        visible = true;
    }

    public final void relayout(int orientation) {
        if (visible) {
            windowManager.updateViewLayout(overlayView, layoutParamsFor(orientation));
        }
    }

    public final void onConfigurationChanged(Configuration config) {
        // Forwarded only while a view exists; after hide, overlayView is null and the change is
        // dropped.
        if (overlayView != null) {
            overlayView.onConfigurationChanged(config);
        }
    }

    public final void hide() {
        if (!visible) {
            return;
        }
        // Cleared before the view is shut down and removed, so a hide reached again during
        // shutdown returns early.
        visible = false;
        overlayView.shutdown();
        windowManager.removeViewImmediate(overlayView);
        overlayView = null;
    }
}
