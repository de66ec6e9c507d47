/*
 * Wraps an activity so resources and loaders come from a second context, and makes every instance
 * report one shared application-level delegate as its application context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class ActivityContext2 extends ContextDelegate {
    public ActivityContext2(Activity activity, Context context) {
        super(activity, context);
        // Class lock, so only the first instance creates the shared helper.
        synchronized (DaydreamPermissions.class) {
            if (DaydreamPermissions.helper == null) {
                DaydreamPermissions.helper = new ContextDelegate(activity.getApplicationContext(), context);
            }
        }
    }

    public final Activity getActivity() {
        return (Activity) getBaseContext();
    }

    @Override
    public final Context getApplicationContext() {
        return DaydreamPermissions.helper;
    }
}
