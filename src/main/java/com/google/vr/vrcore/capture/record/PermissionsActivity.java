/*
 * Asks the user for permission to write to external storage and logs whether it was granted. It
 * then starts the intent passed in the "permissionRequestorIntent" extra, if there is one, and
 * finishes.
 */
package com.google.vr.vrcore.capture.record;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;

import unnamed.DaydreamEventType;
import unnamed.DeviceUtils;
import unnamed.EventLogger;

/** PermissionsActivity requests runtime permissions for VrCore capture. */
public class PermissionsActivity extends Activity {
  private EventLogger logger;
  private Intent requestorIntent;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    logger = VrCoreApplication.fromActivity(this).eventLogger;

    // The extra is optional. Without it the activity still asks for permission but has nothing to
    // start afterwards.
    Parcelable extra = getIntent().getParcelableExtra("permissionRequestorIntent");
    if (extra != null) {
      requestorIntent = (Intent) extra;
    } else {
      Log.w("PermissionsActivity", "permissionRequestorIntent is null.");
    }

    DeviceUtils.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
    logger.log(DaydreamEventType.VRCORE_CAPTURE_REQUESTING_FS_PERMISSION);
  }

  @Override
  public final void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    // Only results with request code 1 are handled. Any other code leaves the activity open.
    if (requestCode == 1) {
      // An empty grantResults array, as when the request is interrupted, counts as denied.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        logger.log(DaydreamEventType.VRCORE_CAPTURE_FS_PERMISSION_GRANTED);
      } else {
        logger.log(DaydreamEventType.VRCORE_CAPTURE_FS_PERMISSION_DENIED);
      }
      // The requestor intent is started whether or not permission was granted.
      if (requestorIntent != null) {
        startActivity(requestorIntent);
      }
      finish();
    }
  }
}
