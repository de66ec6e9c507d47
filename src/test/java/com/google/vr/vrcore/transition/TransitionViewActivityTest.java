/*
 * Checks the two ways TransitionViewActivity ends its step with RESULT_OK: a local broadcast
 * saying a viewer tag was scanned, and a run of taps on its content view. Both tests build the
 * activity through setup(), so it is created, started and resumed before any input arrives.
 */
package com.google.vr.vrcore.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.LocalBroadcastManager;

@RunWith(RobolectricTestRunner.class)
public class TransitionViewActivityTest {

    @Test
    public void scannedViewerTagFinishesTheStepWithOk() {
        TransitionViewActivity activity =
                Robolectric.buildActivity(TransitionViewActivity.class).setup().get();
        assertFalse(activity.isFinishing());

        LocalBroadcastManager.getInstance(activity)
                .sendBroadcast(new Intent("com.google.intent.action.vr.VR_NFC_SCANNED"));
        // Idling the main looper for a second lets the broadcast be delivered, and any work posted
        // after it run, before finishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void seventhTapFinishesTheStepWithOk() {
        TransitionViewActivity activity =
                Robolectric.buildActivity(TransitionViewActivity.class).setup().get();
        // The first child of android.R.id.content is the view the activity set as its content, and
        // it receives the taps.
        View screen = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // Each DOWN event uses the same timestamp, and the looper idles a second between taps;
        // isFinishing must stay false for taps 1 to 6 and turn true exactly on the 7th.
        for (int tap = 1; tap <= 7; tap++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(tap == 7, activity.isFinishing());
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
