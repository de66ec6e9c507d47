/*
 * Robolectric tests that feed ViewerDetectionActivity an NDEF_DISCOVERED intent with a four-record
 * message and check where it goes next. Both tests build the same message with record(), which
 * wraps each payload in an unknown-type record with no type and no id. With the default
 * application, the activity itself starts DonPrepareActivity with the setup-checks action. Under
 * the Daydream phone application, the viewer is stored and read back as the model of the device
 * params, and the setup-checks start is found on the application instead. Both tests expect the
 * activity to be finishing after create().
 */
package com.google.vr.vrcore.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;

import com.google.vr.vrcore.daydream.AreYouStillThereActivityTest;
import com.google.vr.vrcore.daydream.DonPrepareActivity;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class ViewerDetectionActivityTest {

    private static NdefRecord record(byte[] payload) {
        return new NdefRecord(NdefRecord.TNF_UNKNOWN, null, null, payload);
    }

    @Test
    public void scannedViewerWithoutDaydreamManagerStartsTheSetupChecks() {
        // Records: two big-endian ints, the viewer id as an Int32Message (field 1 = 3), the app id.
        NdefMessage message = new NdefMessage(new NdefRecord[] {
                record(new byte[] {0, 0, 0, 1}),
                record(new byte[] {0, 0, 0, 2}),
                record(new byte[] {0x08, 0x03}),
                record("com.google.vr.vrcore".getBytes(StandardCharsets.UTF_8))});
        Intent intent = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[] {message});

        // Only create() runs, so the activity has started the next screen and called finish within
        // onCreate.
        ViewerDetectionActivity activity =
                Robolectric.buildActivity(ViewerDetectionActivity.class, intent).create().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DonPrepareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("com.google.vr.vrcore.ACTION_SETUP_CHECKS_ONLY", next.getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(application = AreYouStillThereActivityTest.DaydreamPhoneApplication.class)
    public void scannedViewerOnADaydreamPhoneIsStoredAndStartsTheChecks() {
        NdefMessage message = new NdefMessage(new NdefRecord[] {
                record(new byte[] {0, 0, 0, 1}),
                record(new byte[] {0, 0, 0, 2}),
                record(new byte[] {0x08, 0x03}),
                record("com.google.vr.vrcore".getBytes(StandardCharsets.UTF_8))});
        Intent intent = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[] {message});

        ViewerDetectionActivity activity =
                Robolectric.buildActivity(ViewerDetectionActivity.class, intent).create().get();

        assertTrue(activity.isFinishing());
        // A fresh SettingsStore reads the device params that the activity stored.
        assertEquals("Daydream View",
                new SettingsStore(activity).paramsProvider.readDeviceParams().getModel());
        // No registered Daydream intent and no VR Home: the manager starts the setup checks.
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(DonPrepareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("com.google.vr.vrcore.ACTION_SETUP_CHECKS_ONLY", next.getAction());
    }
}
