/*
 * Shows an ExitConfirmDialogFragment under the rationale dialog tag on every create, and finishes
 * whenever the activity stops so it is not resumed later.
 */
package com.google.vr.vrcore.settings;

import android.app.Activity;
import android.os.Bundle;

import unnamed.ExitConfirmDialogFragment;

public class SpecialPermissionsHelperActivity extends Activity {
    private static final String TAG = SpecialPermissionsHelperActivity.class.getSimpleName();

    public SpecialPermissionsHelperActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ExitConfirmDialogFragment().show(this.getFragmentManager(), "RationaleDialogFragment");
    }

    @Override
    public void onStop() {
        super.onStop();
        this.finish();
    }
}
