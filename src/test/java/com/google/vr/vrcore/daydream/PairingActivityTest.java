/*
 * Tests the pairing screen started by the PAIR_NEW action. With Bluetooth off, it asks to enable
 * the adapter using request code 9000 and finishes if refused. With LE available, permissions
 * granted and the adapter on, it runs one LE scan and shows the scanning layout. After ten seconds
 * with no controller found, it stops the scan and shows the error view.
 * startPairingWithBluetoothOff is the shared setup for the two adapter-off tests.
 */
package com.google.vr.vrcore.daydream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class PairingActivityTest {

    private static PairingActivity startPairingWithBluetoothOff() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // setPackage limits the action intent to this package.
        Intent intent = new Intent("com.google.intent.action.vr.controller.PAIR_NEW")
                .setPackage("com.google.vr.vrcore");
        return Robolectric.buildActivity(PairingActivity.class, intent).setup().get();
    }

    @Test
    public void pairingWithBluetoothOffAsksToTurnItOn() {
        PairingActivity activity = startPairingWithBluetoothOff();

        ShadowActivity.IntentForResult request =
                shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        assertEquals(9000, request.requestCode);
    }

    @Test
    public void scanWithNoControllerNearShowsTheErrorAfterItsTimeOut() {
        Application app = RuntimeEnvironment.getApplication();
        // With LE declared, these permissions granted and the adapter on, setup starts exactly one
        // LE scan.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN");
        ShadowBluetoothAdapter adapter = shadowOf(BluetoothAdapter.getDefaultAdapter());
        adapter.setEnabled(true);
        PairingActivity activity = Robolectric.buildActivity(PairingActivity.class,
                new Intent("com.google.intent.action.vr.controller.PAIR_NEW")).setup().get();
        assertEquals(1, adapter.getLeScanCallbacks().size());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.scanningLayout).getVisibility());

        // Nine seconds in, the error is still hidden. One more second, ten in total, stops the
        // scan and shows the error, so the time-out falls after 9 s and no later than 10 s.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertEquals(View.GONE, activity.findViewById(ViewIds.errorView).getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(adapter.getLeScanCallbacks().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.errorView).getVisibility());
    }

    @Test
    public void decliningToTurnOnBluetoothEndsThePairingScreen() {
        PairingActivity activity = startPairingWithBluetoothOff();
        ShadowActivity.IntentForResult request =
                shadowOf(activity).getNextStartedActivityForResult();

        // Feeding RESULT_CANCELED back for the enable request finishes the activity.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }
}
