/*
 * Covers how the controller issue activity reacts to the issue code in its launch intent: code 1
 * opens a page through ACTION_VIEW, while an absent code or code 2 opens nothing. In all three
 * cases the activity is already finishing right after setup, so it never stays on screen.
 */
package com.google.vr.vrcore.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ControllerIssueActivityTest {

    @Test
    public void stictionIssueOpensInstructionsAndFinishes() {
        // createIntent puts issue code 1 into the intent; it is the only code in these tests that
        // leads to a started activity.
        Intent intent = ControllerIssueActivity.createIntent(RuntimeEnvironment.getApplication(), 1);
        ControllerIssueActivity activity = Robolectric.buildActivity(ControllerIssueActivity.class, intent).setup().get();
        // getNextStartedActivity takes the next activity the one under test tried to start, or
        // null if it started none.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://support.google.com/daydream?p=controller_instructions", started.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingIssueOpensNothingAndFinishes() {
        // Built without createIntent, so the intent carries no issue code at all.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ControllerIssueActivity.class);
        ControllerIssueActivity activity = Robolectric.buildActivity(ControllerIssueActivity.class, intent).setup().get();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherIssueOpensNothingAndFinishes() {
        // Code 2 goes through createIntent like code 1 but still starts nothing.
        Intent intent = ControllerIssueActivity.createIntent(RuntimeEnvironment.getApplication(), 2);
        ControllerIssueActivity activity = Robolectric.buildActivity(ControllerIssueActivity.class, intent).setup().get();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
