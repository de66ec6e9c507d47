package unnamed;

import android.app.Activity;

/** Device and permission helpers. */
public final class DeviceUtils {
    private DeviceUtils() {}

    /** Asks for the permissions under request code 1, the code the callers' result handlers read. */
    public static void requestPermissions(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, 1);
    }
}
