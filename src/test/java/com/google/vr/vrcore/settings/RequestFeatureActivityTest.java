/*
 * Walks the feature request activity through its dialogs. A VR app asks for features through
 * "required_features" or "optional_features" and may pass a PendingIntent. Only the see-through
 * feature is accepted. Confirming the first dialog and then a second one stores the see-through
 * setting and sends the app's PendingIntent. Declining the second dialog leaves the setting off
 * and offers a button that opens VR home. Any other feature name gets an error dialog. The helper
 * reads the stored setting the same way the activity writes it, through VrSettings.
 */
package com.google.vr.vrcore.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.google.vr.vrcore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DaydreamHelper;
import unnamed.VrSettings;

@RunWith(RobolectricTestRunner.class)
public class RequestFeatureActivityTest {
    /**
     * Reads the stored see-through flag; false when it was never written.
     */
    private static boolean seeThroughEnabled(Application app) {
        return new VrSettings(app).backend.getBoolean(app.getString(R.string.settings_see_through_key), false);
    }

    @Test
    public void confirmingTheRequestEnablesSeeThroughAndTellsTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // The PendingIntent is a broadcast, so that sending it can be observed through the
        // application shadow's broadcast list.
        Intent request = new Intent(app, RequestFeatureActivity.class)
                .putExtra("required_features", new String[] {"GVR_BETA_FEATURE_SEE_THROUGH"})
                .putExtra("pending_intent", PendingIntent.getBroadcast(app, 0,
                        new Intent("com.example.vrapp.FEATURE_GRANTED"), PendingIntent.FLAG_IMMUTABLE));
        Robolectric.buildActivity(RequestFeatureActivity.class, request).setup();
        AlertDialog primary = (AlertDialog) ShadowDialog.getLatestDialog();
        // The expected title is read from the app's resources, not written out as a literal.
        assertEquals(app.getString(2131755054), shadowOf(primary).getTitle().toString());
        assertEquals("Enable", primary.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // Accepting the first dialog does not enable the feature by itself; it opens a second,
        // confirming dialog.
        primary.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // A new dialog object must have been shown, not the first one with new text.
        assertNotSame(primary, confirm);
        assertEquals(app.getString(2131755573), shadowOf(confirm).getTitle().toString());
        // Nothing is stored until the second dialog is confirmed.
        assertFalse(seeThroughEnabled(app));

        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(seeThroughEnabled(app));
        // This is the first broadcast sent, and it came from the app's PendingIntent after the
        // setting was stored.
        assertEquals("com.example.vrapp.FEATURE_GRANTED", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void decliningTheConfirmationOffersVrHome() {
        Application app = RuntimeEnvironment.getApplication();
        Intent request = new Intent(app, RequestFeatureActivity.class)
                .putExtra("required_features", new String[] {"GVR_BETA_FEATURE_SEE_THROUGH"});
        // No PendingIntent is passed here, so declining must work without one.
        Robolectric.buildActivity(RequestFeatureActivity.class, request).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Negative on the confirming dialog, after positive on the first, leads to the "Feature
        // not enabled" dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog notEnabled = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Feature not enabled", shadowOf(notEnabled).getTitle().toString());
        Button openHome = notEnabled.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Open VR home", openHome.getText().toString());

        openHome.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // filterEquals compares the intents' action, data, type, class, package and categories but
        // not their extras.
        assertTrue(DaydreamHelper.createHomeIntent(app).filterEquals(shadowOf(app).getNextStartedActivity()));
        assertFalse(seeThroughEnabled(app));
    }

    @Test
    public void anUnsupportedFeatureIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        Intent request = new Intent(app, RequestFeatureActivity.class)
                .putExtra("optional_features", new String[] {"SOME_OTHER_FEATURE"});
        Robolectric.buildActivity(RequestFeatureActivity.class, request).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.default_error_title), shadowOf(dialog).getTitle().toString());
        assertEquals("Unsupported feature was requested", shadowOf(dialog).getMessage().toString());
        // The refusal must leave the see-through setting untouched.
        assertFalse(seeThroughEnabled(app));
    }
}
