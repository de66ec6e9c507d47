/*
 * Checks that DonPairingActivity, launched with PAIR_DON while the default Bluetooth adapter is
 * off, starts the system ACTION_REQUEST_ENABLE request for a result, with request code 9000.
 */
package com.google.vr.vrcore.daydream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DonPairingActivityTest {

    @Test
    public void donPairingWithBluetoothOffAsksToTurnItOn() {
        // The adapter is switched off before the activity is built, because the check runs during
        // setup().
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Intent intent = new Intent("com.google.intent.action.vr.controller.PAIR_DON")
                .setPackage("com.google.vr.vrcore");
        DonPairingActivity activity =
                Robolectric.buildActivity(DonPairingActivity.class, intent).setup().get();
        ShadowActivity.IntentForResult request =
                shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        assertEquals(9000, request.requestCode);
    }
}
