/*
 * Checks that the troubleshooting screen, on start, opens the settings screen for the first check
 * that fails and stays open behind it.
 */
package com.google.vr.vrcore.daydream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VrDaydreamTroubleshootingActivityTest {

    @Test
    public void firstFailingCheckOpensItsFix() {
        // No NFC adapter on this device: the first check (NFC on) fails, so its settings open.
        VrDaydreamTroubleshootingActivity activity =
                Robolectric.buildActivity(VrDaydreamTroubleshootingActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.NFC_SETTINGS", next.getAction());
        assertFalse(activity.isFinishing());
    }
}
