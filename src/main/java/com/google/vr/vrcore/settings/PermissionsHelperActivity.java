/*
 * Requests the runtime permissions named in its start intent, optionally after a rationale dialog,
 * and finishes once the request is answered or cannot be made. createStartIntent builds that
 * intent, and onCreate calls requestPermissionsForIntent, which either shows
 * RationaleDialogFragment or requests directly. The dialog's OK button picks a request code from
 * whether the system suggests a rationale. onRequestPermissionsResult uses that code to decide
 * whether to open the app's settings for a permission the user has blocked from further prompts.
 * onStop also finishes, so the activity does not stay around hidden.
 */
package com.google.vr.vrcore.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import unnamed.ColorIds;
import unnamed.StringResources;

/**
 * Activity that requests runtime permissions on builds that require it.
 */
public class PermissionsHelperActivity extends Activity {
  private static final String TAG = PermissionsHelperActivity.class.getSimpleName();
  private static final String PERMISSIONS_EXTRA = "permissions";
  private static final String PERMISSIONS_RATIONALE_EXTRA = "rationale";
  public static final String TAG_RATIONALE_DIALOG_FRAGMENT = "RationaleDialogFragment";

  /**
   * Request codes record which path made the request; only 1002 gets special handling in
   * onRequestPermissionsResult.
   */
  private static final int PERMISSIONS_REQUEST_WITH_RATIONALE_CODE = 1001;
  private static final int PERMISSIONS_REQUEST_WITHOUT_RATIONALE_CODE = 1003;
  private static final int PERMISSIONS_REQUEST_WITH_UNSUGGESTED_RATIONALE_CODE = 1002;

  public static Intent createStartIntent(Context context, String[] permissions, String rationale) {
    Intent intent = new Intent(context, PermissionsHelperActivity.class);
    intent.putExtra(PERMISSIONS_EXTRA, permissions);
    intent.putExtra(PERMISSIONS_RATIONALE_EXTRA, rationale);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (!requestPermissionsForIntent()) {
      finish();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // Finishing on stop means a hidden helper is never resumed; a new request needs a new start
    // intent.
    finish();
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Code 1002 means no permission wanted a rationale when OK was pressed; a denial that still
    // reports no rationale means the system will not prompt again, so app settings is the
    // remaining route.
    if (requestCode == PERMISSIONS_REQUEST_WITH_UNSUGGESTED_RATIONALE_CODE) {
      for (int i = 0; i < grantResults.length; i++) {
        if (grantResults[i] == PackageManager.PERMISSION_DENIED
            && !shouldShowRequestPermissionRationale(permissions[i])) {
          Log.w(TAG, new StringBuilder(74).append("Opening settings for permanently rejected permission ").append(permissions[i]).toString());
          Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
          intent.addCategory(Intent.CATEGORY_DEFAULT);
          String packageName = getPackageName();
          // Builds a "package:" URI with this app's package name so the details screen opens for
          // this app.
          intent.setData(Uri.parse(new StringBuilder(8 + packageName.length()).append("package:").append(packageName).toString()));
          startActivity(intent);
          // Opens settings once, even if several permissions were blocked.
          break;
        }
      }
    }

    // We don't really do anything so we can just always finish.
    finish();
  }

  private boolean requestPermissionsForIntent() {
    // Below API 23 there are no runtime permission requests, so onCreate finishes at once.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return false;
    }

    String[] permissions = getIntent().getStringArrayExtra(PERMISSIONS_EXTRA);

    if (permissions == null || permissions.length == 0) {
      Log.w(TAG, "No permission requests specified.");
      return false;
    }

    String rationale = getIntent().getStringExtra(PERMISSIONS_RATIONALE_EXTRA);

    // With a rationale the request waits for the dialog's OK button; without one it goes out now
    // with code 1003.
    if (rationale != null) {
      RationaleDialogFragment
          .newInstance(permissions, rationale)
          .show(getFragmentManager(), TAG_RATIONALE_DIALOG_FRAGMENT);
    } else {
      requestPermissions(permissions, PERMISSIONS_REQUEST_WITHOUT_RATIONALE_CODE);
    }

    return true;
  }

  /** Displays a rationale for requesting the requested permissions. */
  public static class RationaleDialogFragment extends DialogFragment {

    static RationaleDialogFragment newInstance(String[] permissions, String rationale) {
      RationaleDialogFragment fragment = new RationaleDialogFragment();
      Bundle arguments = new Bundle();

      arguments.putStringArray(PERMISSIONS_EXTRA, permissions);
      arguments.putString(PERMISSIONS_RATIONALE_EXTRA, rationale);
      fragment.setArguments(arguments);

      return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      String[] permissions = getArguments().getStringArray(PERMISSIONS_EXTRA);
      String rationale = getArguments().getString(PERMISSIONS_RATIONALE_EXTRA);

      AlertDialog dialog =
          new AlertDialog.Builder(getActivity(), ColorIds.alertDialogTheme)
              .setTitle(StringResources.rationaleTitle)
              .setMessage(rationale)
              .setPositiveButton(
                  android.R.string.ok,
                  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      // Guards against the fragment being detached by the time the click arrives.
                      if (getActivity() != null) {
                        // Example: if any permission reports true from
                        // shouldShowRequestPermissionRationale the code is 1001, otherwise 1002,
                        // which enables the settings fallback.
                        int requestCode =
                            shouldShowRationale(getActivity(), permissions)
                                ? PERMISSIONS_REQUEST_WITH_RATIONALE_CODE
                                : PERMISSIONS_REQUEST_WITH_UNSUGGESTED_RATIONALE_CODE;
                        getActivity().requestPermissions(permissions, requestCode);
                      }
                    }
                  })
              .create();

      // Touching outside does not dismiss it; back still cancels, and onCancel finishes the
      // activity.
      dialog.setCanceledOnTouchOutside(false);
      return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
      if (getActivity() != null) {
        getActivity().finish();
      }
    }

    /**
     * Returns true as soon as one permission needs a rationale; an empty array yields false.
     */
    static boolean shouldShowRationale(Activity activity, String[] permissions) {
      boolean useRationale = false;

      for (String permission : permissions) {
        useRationale = activity.shouldShowRequestPermissionRationale(permission);
        if (useRationale) {
          break;
        }
      }
      return useRationale;
    }
  }
}
