/*
 * Checks the steps that DonPrepareActivity takes before pairing. On the default test application,
 * which declares no VR feature, the help-center error dialog appears, and its negative button
 * finishes the activity with result 0. On DaydreamPhoneApplication without VR Home, the install
 * dialog appears, and its positive button opens the store page for the home package. With the
 * pre-pairing checks turned off, PairingActivity starts at once, and a cancelled pairing result
 * followed by a resume does not start it a second time.
 */
package com.google.vr.vrcore.daydream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.VrManagerHelper;
import unnamed.VrSettingsStorage;

@RunWith(RobolectricTestRunner.class)
public class DonPrepareActivityTest {

    @Test
    public void phoneThatIsNotDaydreamReadyGetsTheHelpDialogAndRetryCancels() {
        // The test phone declares no VR feature, so the first check fails.
        DonPrepareActivity activity = Robolectric.buildActivity(DonPrepareActivity.class).setup().get();
        // Idling lets queued fragment work run, so the lookup by tag finds the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment)
                activity.getFragmentManager().findFragmentByTag("HelpCenterErrorDialogFragment");
        assertNotNull(dialog);

        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The button's effect goes through the main looper before the activity is seen finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Result 0 is Activity.RESULT_CANCELED.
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
        // The store intent is started only after the click's queued work has run.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertTrue(store.getDataString().contains("com.google.android.vr.home"));
    }

    @Test
    @Config(application = AreYouStillThereActivityTest.DaydreamPhoneApplication.class)
    public void pairingThatTheUserLeavesIsNotStartedAgainOnResume() {
        // The checks before pairing are off, as the remote config can set them.
        VrSettingsStorage.getSettings(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(VrManagerHelper.toConfigFlagsKey("don_ithaca_installed_check_enabled"), false)
                .putBoolean(VrManagerHelper.toConfigFlagsKey("don_ithaca_setup_check_enabled"), false)
                .putBoolean(VrManagerHelper.toConfigFlagsKey("don_vr_keyboard_installed_check_enabled"), false)
                .putBoolean(VrManagerHelper.toConfigFlagsKey("don_auto_enable_bluetooth"), false)
                .putBoolean(VrManagerHelper.toConfigFlagsKey("don_troubleshooting_check_enabled"), false)
                .commit();
        ActivityController<DonPrepareActivity> controller =
                Robolectric.buildActivity(DonPrepareActivity.class).setup();
        DonPrepareActivity activity = controller.get();
        // With every check off, pairing starts during setup() itself, with no looper idle needed.
        Intent pairing = shadowOf(activity).getNextStartedActivity();
        assertEquals(PairingActivity.class.getName(), pairing.getComponent().getClassName());

        // The pairing screen closes without a controller (Bluetooth declined there), and this
        // screen resumes.
        controller.pause();
        shadowOf(activity).receiveResult(pairing, Activity.RESULT_CANCELED, null);
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every intent started after the resume; intents without a component pass, but none
        // may target PairingActivity.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertTrue(started.getComponent() == null
                    || !PairingActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }
}
