/*
 * Tests the prepare flow that runs before VR entry, under the DaydreamPhoneApplication declared in
 * another test class. After setup Bluetooth is on, and the flow launches ControllerTurnOnActivity
 * for a result with request code 7007. An OK result ends the flow with OK. A cancelled result
 * received while paused is answered on resume by launching the step again, and the flow then ends
 * cancelled even though the second try returned OK.
 */
package com.google.vr.vrcore.daydream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = AreYouStillThereActivityTest.DaydreamPhoneApplication.class)
public class PrepareActivityTest {

    /**
     * Pops the next launch started for a result, so each call consumes one launch and checks its
     * target and its 7007 request code.
     */
    private static ShadowActivity.IntentForResult nextTurnOnStep(PrepareActivity activity) {
        ShadowActivity.IntentForResult step = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ControllerTurnOnActivity.class.getName(), step.intent.getComponent().getClassName());
        assertEquals(7007, step.requestCode);
        return step;
    }

    @Test
    public void bluetoothIsTurnedOnThenTheTurnOnStepEndsTheFlow() {
        PrepareActivity activity = Robolectric.buildActivity(PrepareActivity.class).setup().get();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        // No firmware is bundled, so the update check is skipped and VR entry starts at once.
        ShadowActivity.IntentForResult turnOn = nextTurnOnStep(activity);
        assertFalse(activity.isFinishing());

        shadowOf(activity).receiveResult(turnOn.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void cancelledTurnOnIsShownAgainAndTheFlowEndsCancelled() {
        ActivityController<PrepareActivity> controller = Robolectric.buildActivity(PrepareActivity.class).setup();
        PrepareActivity activity = controller.get();
        ShadowActivity.IntentForResult first = nextTurnOnStep(activity);

        // The cancel arrives while the activity is paused, and the turn-on step is launched again
        // only once it resumes.
        controller.pause();
        shadowOf(activity).receiveResult(first.intent, Activity.RESULT_CANCELED, null);
        controller.resume();
        assertFalse(activity.isFinishing());
        ShadowActivity.IntentForResult again = nextTurnOnStep(activity);

        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        // The earlier cancel decides the final result even though the retry reported OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
