/*
 * Re-applies the activity's fullscreen flags whenever the system UI visibility changes.
 */
package unnamed;

import android.view.View;

final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        this.activity.hideSystemUi();
    }

    private ImmersiveActivity activity;

    SystemUiVisibilityListener(ImmersiveActivity activity) {
        this.activity = activity;
    }
}
