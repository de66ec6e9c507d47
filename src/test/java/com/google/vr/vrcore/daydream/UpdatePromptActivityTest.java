/*
 * Tests the prompt that sends the user to the store. Once the main looper idles, an alert dialog
 * is showing, and its positive button starts a market details intent for this package in a fresh
 * task, then finishes the activity.
 */
package com.google.vr.vrcore.daydream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdatePromptActivityTest {

    @Test
    public void acceptingTheDialogOpensTheStorePageInANewTask() {
        UpdatePromptActivity activity =
                Robolectric.buildActivity(UpdatePromptActivity.class).setup().get();
        // Drains the looper so any dialog shown from posted work exists before the latest dialog
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.google.vr.vrcore", next.getDataString());
        // The flags must equal exactly NEW_TASK | CLEAR_TASK; any extra flag fails the assertion.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(activity.isFinishing());
    }
}
