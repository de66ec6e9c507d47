/*
 * Opens the controller instructions page when started with issue code 1, recording an event first,
 * and logs any other code as invalid. Either way the activity finishes inside onCreate without
 * showing a screen of its own.
 */
package com.google.vr.vrcore.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.vr.vrcore.application.VrCoreApplication;

/** Sends the user to the instructions for resolving a controller issue. */
public class ControllerIssueActivity extends Activity {
    private static Uri instructionsUri =
            Uri.parse("https://support.google.com/daydream?p=controller_instructions");
    private static final String logTag = ControllerIssueActivity.class.getSimpleName();

    private VrCoreApplication application;

    /**
     * Builds the explicit intent that onCreate reads back; the issue travels under the same extra
     * key that onCreate looks up, so the two strings must match.
     */
    public static Intent createIntent(Context context, int issue) {
        Intent intent = new Intent(context, ControllerIssueActivity.class);
        intent.putExtra("com.google.vr.vrcore.EXTRA_CONTROLLER_ISSUE", issue);
        return intent;
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);

        application = application != null ? application : VrCoreApplication.fromActivity(this);
        // A missing extra yields -1, which falls into the default branch and is logged as invalid.
        int issue = getIntent().getIntExtra("com.google.vr.vrcore.EXTRA_CONTROLLER_ISSUE", -1);
        switch (issue) {
            case 1:
                application.componentRegistry.logEvent(7070);
                Log.i(logTag, "Redirecting to stiction resolution URI.");
                startActivity(new Intent(Intent.ACTION_VIEW, instructionsUri));
                break;
            default:
                Log.w(logTag, "Invalid controller issue " + issue);
                break;
        }

        // Runs for every issue code, including unknown ones, so the activity never lingers.
        finish();
    }
}
