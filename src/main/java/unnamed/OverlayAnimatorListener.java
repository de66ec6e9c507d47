/*
 * Adds the overlay's pulse ring view to the window manager when the animator starts, at zero alpha
 * so the animation controls its appearance. It does so only while the overlay is still marked
 * visible and the animator is actually running.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.WindowManager;

final class OverlayAnimatorListener extends AnimatorListenerAdapter {
    final OverlayWindow overlayWindow;
    final WindowManager windowManager;

    public OverlayAnimatorListener(OverlayWindow overlayWindow, WindowManager windowManager) {
        super();
        this.overlayWindow = overlayWindow;
        this.windowManager = windowManager;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (this.overlayWindow.visible && animator.isRunning()) {
            this.windowManager.addView(this.overlayWindow.view, this.overlayWindow.layoutParams);
            this.overlayWindow.view.setAlpha(0.0f);
        }
    }
}
