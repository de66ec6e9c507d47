/*
 * Asks the user, through a chain of three dialogs, to turn on the see-through feature for a
 * requesting app. onCreate builds the dialogs and wires their buttons to listeners, then reads the
 * extras. An optional pending intent replaces okListener, and the first requested feature picks
 * either the required or the optional wiring; anything else shows an error dialog instead.
 * primaryAction and secondaryAction switch dialogs through showDialog, which keeps currentDialog
 * on the dialog being shown.
 */
package com.google.vr.vrcore.settings;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.vr.ndk.base.UserPrefs$RuntimeFeature;
import com.google.vr.vrcore.R;

import unnamed.DismissListener2;
import unnamed.ErrorDialogBuilder;
import unnamed.GrantListener;
import unnamed.GrantRetryListener;
import unnamed.FeatureSettingsClickListener;
import unnamed.PendingIntentListener;
import unnamed.PrimaryActionListener;
import unnamed.SecondaryActionListener;
import unnamed.VrSettings;

public class RequestFeatureActivity extends Activity {
  ErrorDialogBuilder currentDialog;
  public ErrorDialogBuilder primaryDialog;
  public ErrorDialogBuilder confirmDialog;
  public ErrorDialogBuilder secondaryDialog;
  DialogInterface.OnClickListener cancelListener = new FeatureSettingsClickListener(this);
  DialogInterface.OnClickListener okListener = new DismissListener2(this);
  public VrSettings vrSettings;
  /** The primary dialog's accept button asks the user to confirm. */
  public final Runnable primaryAction = () -> showDialog(confirmDialog);
  /** Declining the confirmation shows where the feature can be turned on later. */
  public final Runnable secondaryAction = () -> showDialog(secondaryDialog);
  /** Once granted, the requesting app is told through the current okListener. */
  public final Runnable grantCallback =
      () -> okListener.onClick(null, DialogInterface.BUTTON_POSITIVE);

  /**
   * currentDialog is set before show so that it always names the dialog on screen.
   */
  private void showDialog(ErrorDialogBuilder dialog) {
    this.currentDialog = dialog;
    dialog.show();
  }

  /**
   * A cancelled pending intent ends the activity; on success the activity keeps running.
   */
  public final void sendPendingIntent(PendingIntent pendingIntent) {
    try {
      pendingIntent.send();
    } catch (PendingIntent.CanceledException e) {
      finish();
    }
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.vrSettings = new VrSettings(this);
    this.primaryDialog =
        ErrorDialogBuilder.createDialog(this, R.string.feature_request_title,
            R.string.feature_request_message, R.string.feature_request_decline_button,
            R.string.feature_request_enable_button);
    this.confirmDialog =
        ErrorDialogBuilder.createDialog(this, R.string.see_through_confirm_title,
            R.string.see_through_confirm_message, android.R.string.cancel, android.R.string.ok);
    this.secondaryDialog =
        ErrorDialogBuilder.createDialog(this, R.string.feature_request_home_title,
            R.string.feature_request_home_message, R.string.feature_request_home_cancel_button,
            R.string.feature_request_home_button);
    // These assignments copy the listener objects held right now, so a later change to okListener
    // does not reach these buttons unless they are assigned again.
    this.primaryDialog.negativeListener = this.okListener;
    this.primaryDialog.positiveListener = new PrimaryActionListener(this);
    this.confirmDialog.negativeListener = new SecondaryActionListener(this);
    this.secondaryDialog.negativeListener = this.okListener;
    this.secondaryDialog.positiveListener = this.cancelListener;
    Intent intent = getIntent();
    Bundle extras = intent.getExtras();
    if (extras == null) {
      // Each error path shows its own dialog and returns without finishing the activity.
      ErrorDialogBuilder errorDialog = ErrorDialogBuilder.createErrorDialog(this, "Intent is missing extras");
      errorDialog.show();
      return;
    }
    // With a pending intent, okListener becomes a PendingIntentListener. grantCallback reads the
    // field when it runs, so it picks up the new listener, but the dialog buttons keep the one set
    // above.
    PendingIntent pendingIntent = (PendingIntent) intent.getParcelableExtra("pending_intent");
    if (pendingIntent != null) {
      this.okListener = new PendingIntentListener(this, pendingIntent);
    } else {
      Log.w("RequestFeatureActivity", "Requesting app didn't specify pending intent");
    }
    UserPrefs$RuntimeFeature[] requiredFeatures = UserPrefs$RuntimeFeature.fromTags(extras.getStringArray("required_features"));
    UserPrefs$RuntimeFeature[] optionalFeatures = UserPrefs$RuntimeFeature.fromTags(extras.getStringArray("optional_features"));
    // Only the first entry of each array is checked. For example, required [other] with optional
    // [see-through] skips the first branch and takes the optional one, while two empty arrays
    // reach the final error.
    if (requiredFeatures.length != 0 || optionalFeatures.length != 0) {
      if (requiredFeatures.length != 0 && requiredFeatures[0] == UserPrefs$RuntimeFeature.GVR_BETA_FEATURE_SEE_THROUGH) {
        Log.i("RequestFeatureActivity", "Requesting required feature GVR_BETA_FEATURE_SEE_THROUGH.");
        // In the required case, both negative buttons use cancelListener, the same listener as the
        // secondary dialog's positive button, instead of okListener.
        this.confirmDialog.positiveListener = new GrantListener(this);
        this.primaryDialog.negativeListener = this.cancelListener;
        this.secondaryDialog.negativeListener = this.cancelListener;
        this.currentDialog = this.primaryDialog;
      } else if (optionalFeatures.length == 0 || optionalFeatures[0] != UserPrefs$RuntimeFeature.GVR_BETA_FEATURE_SEE_THROUGH) {
        ErrorDialogBuilder errorDialog = ErrorDialogBuilder.createErrorDialog(this, "Unsupported feature was requested");
        errorDialog.show();
        return;
      } else {
        Log.i("RequestFeatureActivity", "Requesting optional feature GVR_BETA_FEATURE_SEE_THROUGH.");
        // In the optional case the negative buttons take the current okListener, and confirming
        // uses the retry grant.
        this.primaryDialog.negativeListener = this.okListener;
        this.secondaryDialog.negativeListener = this.okListener;
        this.confirmDialog.positiveListener = new GrantRetryListener(this);
        this.currentDialog = this.primaryDialog;
      }
      // Both supported branches set currentDialog to the primary dialog, so the request dialog
      // always opens first.
      this.currentDialog.show();
      return;
    }
    ErrorDialogBuilder errorDialog = ErrorDialogBuilder.createErrorDialog(this, "App didn't request any features");
    errorDialog.show();
  }
}
