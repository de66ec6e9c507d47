package com.google.vr.vrcore.daydream;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import unnamed.DaydreamPermissions;

/**
 * Walks the user through the Daydream checks that fail (NFC, location, Bluetooth): each resume
 * opens the screen that fixes the first failing one, and the activity finishes with OK once all
 * pass, or with CANCELED when a fix can't be opened.
 */
public class VrDaydreamTroubleshootingActivity extends Activity {
    private static final String TAG = VrDaydreamTroubleshootingActivity.class.getSimpleName();

    @Override
    protected void onResume() {
        super.onResume();
        for (int check = DaydreamPermissions.NFC_ENABLED; check <= DaydreamPermissions.BLUETOOTH_ENABLED; check++) {
            if (!DaydreamPermissions.checkPermission(this, check)) {
                Intent intent = DaydreamPermissions.createPermissionIntent(this, check);
                try {
                    startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Log.w(TAG, "Can't open the fix for Daydream check " + check, e);
                    setResult(RESULT_CANCELED);
                    finish();
                    return;
                }
            }
        }
        setResult(RESULT_OK);
        finish();
    }
}
