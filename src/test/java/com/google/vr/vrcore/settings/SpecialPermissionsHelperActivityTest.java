/*
 * Checks the two buttons of the special permissions dialog. The dialog appears when the activity
 * is set up. Pressing OK starts VrPermissionsActivity, while Cancel only finishes the helper
 * activity. Each click handler runs on the main looper, so the looper is idled after every click
 * before checking the result.
 */
package com.google.vr.vrcore.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SpecialPermissionsHelperActivityTest {

    @Test
    public void okOnTheExitDialogOpensThePermissionsScreen() {
        // A plain explicit intent is used; no extras are needed for the dialog to show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialPermissionsHelperActivity.class);
        SpecialPermissionsHelperActivity activity =
                Robolectric.buildActivity(SpecialPermissionsHelperActivity.class, intent).setup().get();
        // The dialog is created during setup, so it is already the latest dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Only the target class is compared, so the action or extras of the started intent may
        // vary.
        assertEquals(VrPermissionsActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void cancelFinishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialPermissionsHelperActivity.class);
        SpecialPermissionsHelperActivity activity =
                Robolectric.buildActivity(SpecialPermissionsHelperActivity.class, intent).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Negative is the cancel button of this dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Cancel ends the helper activity instead of leaving it open with no dialog.
        assertTrue(activity.isFinishing());
    }
}
