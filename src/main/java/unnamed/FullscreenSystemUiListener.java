/*
 * Hides the system bars again on every system UI visibility change by calling back into the owning
 * FullscreenActivity, so bars that reappear are re-hidden at once.
 */
package unnamed;

import android.view.View;

final class FullscreenSystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    private final FullscreenActivity owner;

    public FullscreenSystemUiListener(FullscreenActivity owner) {
        this.owner = owner;
    }

    @Override  // android.view.View$OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int visibility) {
        this.owner.hideSystemUi();
    }
}
