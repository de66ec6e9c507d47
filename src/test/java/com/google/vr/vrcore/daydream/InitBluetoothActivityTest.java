/*
 * Robolectric test of the Bluetooth-enabling screen. With the adapter off it launches and stays
 * open. A broadcast saying the adapter turned on then sets the result to OK, but the screen only
 * finishes once the main looper's clock has moved on two seconds.
 */
package com.google.vr.vrcore.daydream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InitBluetoothActivityTest {

    @Test
    public void bluetoothTurnedOnGivesOkAfterTheMinimumTime() {
        // The adapter starts disabled, so the activity is still waiting when setup returns, which
        // the next assertion checks.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        ActivityController<InitBluetoothActivity> controller =
                Robolectric.buildActivity(InitBluetoothActivity.class).setup();
        InitBluetoothActivity activity = controller.get();
        assertFalse(activity.isFinishing());

        Intent stateChanged = new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_TURNING_ON)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON);
        // The broadcast is queued on the main looper, and idle() hands it to the activity's
        // receiver before the result code is read.
        RuntimeEnvironment.getApplication().sendBroadcast(stateChanged);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The screen stays up for two seconds after it resumed.
        assertFalse(activity.isFinishing());
        // Moving the paused main-looper clock forward by 2000 ms runs the delayed finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(activity.isFinishing());
    }
}
