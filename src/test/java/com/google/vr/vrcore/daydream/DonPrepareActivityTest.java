package com.google.vr.vrcore.daydream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DonPrepareActivityTest {

    @Test
    public void phoneThatIsNotDaydreamReadyGetsTheHelpDialogAndRetryCancels() {
        // The test phone declares no VR feature, so the first check fails.
        DonPrepareActivity activity = Robolectric.buildActivity(DonPrepareActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment)
                activity.getFragmentManager().findFragmentByTag("HelpCenterErrorDialogFragment");
        assertNotNull(dialog);

        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(0, shadowOf(activity).getResultCode());
    }

    @Test
    @Config(application = AreYouStillThereActivityTest.DaydreamPhoneApplication.class)
    public void daydreamPhoneWithoutVrHomeIsAskedToInstallIt() {
        DonPrepareActivity activity = Robolectric.buildActivity(DonPrepareActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment)
                activity.getFragmentManager().findFragmentByTag("DaydreamInstallFragment");
        assertNotNull(dialog);

        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertTrue(store.getDataString().contains("com.google.android.vr.home"));
    }
}
