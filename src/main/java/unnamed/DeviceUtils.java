package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.UserManager;

/** Device and permission helpers. */
public final class DeviceUtils {
    private DeviceUtils() {}

    /** Asks for the permissions under request code 1, the code the callers' result handlers read. */
    public static void requestPermissions(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, 1);
    }

    /** Whether this app holds the permission: PackageManager.PERMISSION_GRANTED or _DENIED. */
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    /** A device built for Daydream boots into VR. */
    public static boolean isDaydreamDevice() {
        return SystemProperties.getBoolean("ro.boot.vr");
    }

    /**
     * Whether preferences kept in credential storage can still be moved to device-protected
     * storage: only from a credential context, once the user has unlocked it.
     */
    public static boolean needsMigration(Context context) {
        return !context.isDeviceProtectedStorage()
                && context.getSystemService(UserManager.class).isUserUnlocked();
    }

    /** The compositor's system-alert UI layer uses TYPE_APPLICATION_OVERLAY, present from API 26. */
    public static boolean isOverlaySupported() {
        return android.os.Build.VERSION.SDK_INT >= 26;
    }
}
