/*
 * Sends the broadcast that the bulletin notification carries. It checks that the receiver opens
 * the bulletin in a new task and records, under a key built from a string prefix and the build
 * version, that the bulletin was seen.
 */
package com.google.vr.vrcore.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import com.google.vr.vrcore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BuildInfo;
import unnamed.VrSettings;

@RunWith(RobolectricTestRunner.class)
public class ServiceBulletinNotificationReceiverTest {
    @Test
    public void tappingTheBulletinOpensItAndMarksItSeen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The key the dashboard checks before showing the bulletin again.
        String seenKey = app.getString(R.string.bulletin_seen_key_prefix) + BuildInfo.getVersion();
        // Starting with no record means the later true can only come from the receiver.
        assertFalse(new VrSettings(app).backend.hasKey(seenKey));

        // The dashboard's notification carries this broadcast.
        PendingIntent.getBroadcast(app, 0, new Intent(app, ServiceBulletinNotificationReceiver.class),
                PendingIntent.FLAG_IMMUTABLE).send();
        // Broadcasts are delivered on the main looper, so the receiver runs here.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // NEW_TASK is needed because the activity is started from a receiver, not from an
        // activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(new VrSettings(app).backend.getBoolean(seenKey, false));
    }
}
