/*
 * Launches QrCodeScanner with the viewer-scan action, once inside the onboarding flow and once
 * outside it. Onboarding shows a skip control that finishes the activity with result 1. Both
 * launches ask for the camera with request code 1. Outside onboarding, a denied camera request
 * makes the permission panel replace the camera overlay.
 */
package com.google.vr.libraries.qrcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.vr.vrcore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class QrCodeScannerTest {
    /**
     * Points the scan action explicitly at QrCodeScanner, and sets the onboarding-flow extra from
     * onBoard.
     */
    private static Intent scanIntent(boolean onBoard) {
        return new Intent("com.google.intent.action.vr.mono.SCAN_VIEWER_QR_CODE")
                .setClass(RuntimeEnvironment.getApplication(), QrCodeScanner.class)
                .putExtra("com.google.vr.cardboard.paperscope.carton.EXTRA_IS_ON_BOARD_FLOW", onBoard);
    }

    @Test
    public void onboardingScanAsksForCameraAndSkipReturnsSkipped() {
        // setup runs create, start and resume before any check.
        QrCodeScanner activity = Robolectric.buildActivity(QrCodeScanner.class, scanIntent(true)).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.qr_code_scanner_title).getVisibility());
        // Robolectric grants no permissions by default, so the launch requests the camera.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, request.requestedPermissions);
        assertEquals(1, request.requestCode);

        // Refers to the skip view by its numeric resource id. The same view is read in the second
        // test.
        View skip = activity.findViewById(2131296588);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        // Result code 1 equals Activity.RESULT_FIRST_USER.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedCameraShowsThePermissionPanelInsteadOfTheScanner() {
        ActivityController<QrCodeScanner> controller =
                Robolectric.buildActivity(QrCodeScanner.class, scanIntent(false)).setup();
        QrCodeScanner activity = controller.get();
        // Outside onboarding, the skip view is hidden.
        assertEquals(View.GONE, activity.findViewById(2131296588).getVisibility());
        // Delivers a denial for request code 1 directly, as if the user had refused.
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_DENIED});
        // The views are checked only after a pause and a resume that follow the denial.
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.findViewById(2131296339).getVisibility());
        assertEquals(View.GONE, activity.cameraOverlay.getVisibility());
    }
}
