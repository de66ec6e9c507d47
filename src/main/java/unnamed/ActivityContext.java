/*
 * Holds one Activity reference in a final field for other code to reach.
 */
package unnamed;

import android.app.Activity;

public final class ActivityContext {
    public final Activity activity;

    public ActivityContext(Activity activity) {
        this.activity = activity;
    }
}
