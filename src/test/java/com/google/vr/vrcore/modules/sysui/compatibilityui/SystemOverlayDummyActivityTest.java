/*
 * Checks that the placeholder activity still finishes when it receives the finish intent through
 * the local broadcast manager after it has been paused and stopped. Its receiver therefore must
 * remain registered beyond onPause and onStop.
 */
package com.google.vr.vrcore.modules.sysui.compatibilityui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LocalBroadcastManager;

@RunWith(RobolectricTestRunner.class)
public class SystemOverlayDummyActivityTest {

    @Test
    public void finishIntentEndsThePlaceholderEvenWhenStopped() {
        // The activity is built with its own launch intent and taken through setup, pause and stop
        // before the broadcast is sent.
        SystemOverlayDummyActivity activity = Robolectric.buildActivity(SystemOverlayDummyActivity.class,
                SystemOverlayDummyActivity.createLaunchIntent()).setup().pause().stop().get();
        assertFalse(activity.isFinishing());
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(SystemOverlayDummyActivity.createFinishIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
