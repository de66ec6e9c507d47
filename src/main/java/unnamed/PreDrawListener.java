/*
 * Before each draw pass, calls the presenter's drawable-state hook and returns true so drawing
 * goes ahead.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private FloatingButtonImpl presenter;

    public PreDrawListener(FloatingButtonImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean onPreDraw() {
        this.presenter.onDrawableStateChange();
        return true;
    }
}
