/*
 * Wraps the system ActivityManager for injection and adds a null-tolerant string-to-Integer
 * helper.
 */
package unnamed;

import android.app.ActivityManager;

public final class ActivityManagerWrapper {

    public final ActivityManager activityManager;

    public ActivityManagerWrapper(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    /**
     * Null yields null; "42" yields 42; non-numeric text makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static Integer parseInteger(String value) {
        Integer result;
        if (value != null) {
            result = Integer.parseInt(value);
        } else {
            result = null;
        }

        return result;
    }

}
