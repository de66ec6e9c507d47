// Stand-in for FullscreenMode of the maker's Cardboard library (com.google.vr.cardboard): keeps a
// window in immersive full screen, hiding the status and navigation bars.
package com.google.vr.cardboard;

import android.view.View;
import android.view.Window;

public class FullscreenMode {
    private static final int FULLSCREEN_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private final Window window;

    public FullscreenMode(Window window) {
        this.window = window;
    }

    public void goFullscreen() {
        window.getDecorView().setSystemUiVisibility(FULLSCREEN_FLAGS);
    }

    /** The bars may have come back while the window had no focus. */
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            goFullscreen();
        }
    }
}
