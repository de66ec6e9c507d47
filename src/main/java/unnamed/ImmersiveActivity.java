/*
 * Activity that keeps itself fullscreen by hiding the system bars in three cases: on create,
 * whenever it regains window focus, and whenever SystemUiVisibilityListener reports a visibility
 * change.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public class ImmersiveActivity extends Activity {
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            this.hideSystemUi();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.hideSystemUi();
        // Re-applies the hiding flags each time the system reports that bar visibility changed.
        this.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));
    }

    // Hides the status and navigation bars with a stable fullscreen layout.
    final void hideSystemUi() {
        this.getWindow().getDecorView().setSystemUiVisibility(1798);
    }
}
