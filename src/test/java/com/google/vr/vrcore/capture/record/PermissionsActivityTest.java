/*
 * Checks PermissionsActivity's round trip. Launched with a requestor intent in an extra, it asks
 * for write-storage permission with request code 1; when given a grant, it starts the wrapped
 * intent and finishes.
 */
package com.google.vr.vrcore.capture.record;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {

    @Test
    public void asksForStorageThenRelaunchesTheRequestorAndFinishes() {
        // The action is what identifies the relaunch later; the package only makes the intent look
        // like one from another app.
        Intent requestor = new Intent("com.example.RECORD").setPackage("com.example");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionsActivity.class)
                .putExtra("permissionRequestorIntent", requestor);
        // setup runs create through resume, so the permission request must already be made by the
        // end of startup.
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, request.requestedPermissions);
        assertEquals(1, request.requestCode);

        // Robolectric only records the request, so the test delivers the grant by hand with the
        // same request code and permissions.
        activity.onRequestPermissionsResult(1, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("com.example.RECORD", shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }
}
