/*
 * Tests how the activity picks its screen from the ui_select extra. With exit_flow, launchPending
 * is false, and finishing the exit flow starts the home screen and finishes the activity. With no
 * extra, launchPending stays true until a new intent carrying calibration arrives. The run helper
 * drives the activity through setup and drains the main looper, so posted work has run before any
 * assertion.
 */
package com.google.vr.vrcore.daydream;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MetaworldActivityTest {

    /**
     * Creates, starts and resumes the activity with the given intent, then idles the main looper
     * so work posted during those callbacks is done.
     */
    private static ActivityController<MetaworldActivity> run(Intent intent) {
        ActivityController<MetaworldActivity> controller =
                Robolectric.buildActivity(MetaworldActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void exitFlowWithoutExitIntentGoesHomeWhenFinished() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MetaworldActivity.class)
                .putExtra("ui_select", "exit_flow");
        ActivityController<MetaworldActivity> controller = run(intent);
        MetaworldActivity activity = controller.get();
        assertFalse(activity.launchPending);

        // The intent carries no exit intent, so finishing the flow falls back to starting an
        // intent in the home category.
        activity.finishExitFlow(true);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void noChoiceShowsQuickSettingsAndANewIntentSwitchesToRecenter() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MetaworldActivity.class);
        ActivityController<MetaworldActivity> controller = run(intent);
        assertTrue(controller.get().launchPending);
        // The copy keeps the original component and adds only the new extra, and newIntent
        // delivers it to the already running activity.
        controller.newIntent(new Intent(intent).putExtra("ui_select", "calibration"));
        assertFalse(controller.get().launchPending);
        controller.pause().stop();
    }
}
