/*
 * Checks that creating the calibration activity marks it as needing VR mode and, once queued
 * main-looper work has run, holds a native app handle and an exit dispatcher. After start and
 * resume, its GVR layout is the content view's first child. The controller drives the lifecycle in
 * order: create, idle, start, resume, pause, stop.
 */
package com.google.vr.vrcore.modules.calibration;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CalibrationActivityTest {

    @Test
    public void createsNativeAppInVrAndConnectsExitDispatcher() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalibrationActivity.class);
        ActivityController<CalibrationActivity> controller =
                Robolectric.buildActivity(CalibrationActivity.class, intent).create();
        CalibrationActivity activity = controller.get();
        assertTrue(activity.requiresVrMode());
        // Idles the main looper before the checks, so that any work the activity posted during
        // create has run before nativeApp and dispatcher are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(0L, activity.nativeApp);
        assertNotNull(activity.dispatcher);
        controller.start().resume();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content frame's first child must be the very gvrLayout instance.
        assertSame(activity.gvrLayout, content.getChildAt(0));
        controller.pause().stop();
    }
}
