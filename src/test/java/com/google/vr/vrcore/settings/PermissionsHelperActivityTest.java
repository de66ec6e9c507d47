/*
 * Covers the runtime permission helper activity. When started with permissions and a rationale, it
 * first shows a rationale dialog. Pressing OK requests the permissions with request code 1002. A
 * denial sends the user to the app's details page in Settings and finishes the activity. Started
 * with no permissions, it finishes during onCreate without requesting anything.
 */
package com.google.vr.vrcore.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionsHelperActivityTest {
    /**
     * The single permission that both the request and the result refer to.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};

    @Test
    public void rationaleThenOkRequestsPermissionsAndPermanentDenialOpensAppDetails() {
        // createStartIntent packs the permissions and the rationale text into the intent the
        // activity reads on creation.
        Intent intent = PermissionsHelperActivity.createStartIntent(
                RuntimeEnvironment.getApplication(), STORAGE, "Needed to read viewer codes");
        PermissionsHelperActivity activity =
                Robolectric.buildActivity(PermissionsHelperActivity.class, intent).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The click handler posts work to the main looper, so the looper must be idled before the
        // permission request can be seen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // Request code 1002 ties the request to the result handled below; a different code would
        // not be treated as this request.
        assertEquals(1002, request.requestCode);

        // A denial is what leads to the details page here; the test expects a denied result to
        // send the user to Settings, where they can grant the permission.
        activity.onRequestPermissionsResult(1002, STORAGE, new int[] {PackageManager.PERMISSION_DENIED});
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        // The details page is aimed at this app's own package through a "package:" URI.
        assertEquals("package:com.google.vr.vrcore", started.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noPermissionsFinishesAtOnce() {
        // The intent carries no permissions extra, so only create is needed; the activity finishes
        // there.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionsHelperActivity.class);
        PermissionsHelperActivity activity =
                Robolectric.buildActivity(PermissionsHelperActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }
}
