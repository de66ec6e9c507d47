package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;

import com.google.vr.vrcore.settings.SpecialPermissionsHelperActivity;

/** Utility functions for checking Android Nougat+ permissions. */
public class SpecialPermissions {
  static final String TAG = SpecialPermissions.class.getSimpleName();

  /**
   * Number of special permissions tracked. Valid permission indices are from 0 to
   * {@link #NUM_PERMISSIONS} - 1.
   */
  private static final int NUM_PERMISSIONS = 4;

  /**
   * Starts an activity dedicated to requesting any missing permissions.
   *
   * @param context The context from which the activity should be started
   * @return {@code true} if the permission request activity was started. {@code false} if no
   *     action was taken because there was nothing to request, or because the previous request was
   *     made less than 24 hours ago.
   */
  public static boolean requestMissingPermissions(Context context) {
    // Stays false below API 24 or when nothing is missing, so no activity starts.
    boolean permissionsPending = false;

    // To prevent annoying users, only redirect to the permission request activity if:
    // 1. One or more permissions that we need are missing
    // 2. At least 3600000 * 24 milliseconds (1 day) have passed from the time of previous redirect
    if (isNougatOrLater()) {
      if (countMissingPermissions(context) != 0) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Long.MIN_VALUE marks "never requested". It is tested first because now minus
        // Long.MIN_VALUE overflows to a negative value.
        long timeLastRequestedPermissionsMillis =
            prefs.getLong("SpecialPermissionRequestTimeMillis::", Long.MIN_VALUE);
        // A negative difference means the stored time is in the future, for example after a clock
        // change; that also triggers a request. 3600000 * 24 = 86,400,000 ms fits in an int.
        long timeSinceLastRequestMillis =
            System.currentTimeMillis() - timeLastRequestedPermissionsMillis;
        // Request permissions if one or more is missing and either the request time is in the
        // future, no request time preference was found, or at least 1 day has passed.
        permissionsPending =
            timeLastRequestedPermissionsMillis == Long.MIN_VALUE
                || timeSinceLastRequestMillis < 0
                || timeSinceLastRequestMillis >= 3600000 * 24;
      }
    }

    // Start the special permissions helper activity.
    if (permissionsPending) {
      // The timestamp is saved before the activity starts, so the next request waits a day even if
      // this one is dismissed.
      PreferenceManager.getDefaultSharedPreferences(context)
          .edit()
          .putLong("SpecialPermissionRequestTimeMillis::", System.currentTimeMillis())
          .apply();
      Intent intent = new Intent(context, SpecialPermissionsHelperActivity.class);
      // The caller passes the application, which needs a new task to start an activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }
    return permissionsPending;
  }

  /**
   * Checks whether the app has been granted a special permission.
   *
   * @return {@code true} if a Nougat+ permission passed in to this method has been granted
   */
  public static boolean hasSpecialPermission(Context context, int permission) {
    // Below API 24 every index reports false, while countMissingPermissions reports 0 missing for
    // the same devices.
    boolean granted = false;
    if (isNougatOrLater()) {
      // Index mapping: 0 overlay, 1 VR listener, 2 notification policy, 3 notification listener.
      // SpecialPermissionsFragment relies on the same numbers.
      switch (permission) {
        case 0:
          granted = Settings.canDrawOverlays(context);
          break;
        case 1:
          String vrListeners =
              Settings.Secure.getString(context.getContentResolver(), "enabled_vr_listeners");
          // The setting can be unset (null), which counts as not granted.
          if (vrListeners != null && vrListeners.contains(context.getPackageName())) {
            granted = true;
          }
          break;
        case 2:
          NotificationManager notificationManager =
              (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
          granted = notificationManager.isNotificationPolicyAccessGranted();
          break;
        case 3:
          String enabledListeners =
              Settings.Secure.getString(
                  context.getContentResolver(), "enabled_notification_listeners");
          if (enabledListeners != null && enabledListeners.contains(context.getPackageName())) {
            granted = true;
          }
          break;
        default:
          // Indices outside 0..3 are logged and reported as not granted.
          Log.w(TAG, "Invalid permission type: " + permission);
          break;
      }
    }
    return granted;
  }

  /**
   * @return the number of special permissions that the user has yet to grant. See {@link
   *     #hasSpecialPermission} for more information.
   */
  public static int countMissingPermissions(Context context) {
    int numMissingPermissions = 0;
    if (isNougatOrLater()) {
      for (int i = 0; i < NUM_PERMISSIONS; i++) {
        if (!hasSpecialPermission(context, i)) {
          numMissingPermissions++;
        }
      }
    }
    return numMissingPermissions;
  }

  /**
   * @return true if the Android Nougat APIs are available
   */
  static boolean isNougatOrLater() {
    // API level 24 is Android Nougat.
    return Build.VERSION.SDK_INT >= 24;
  }
}
