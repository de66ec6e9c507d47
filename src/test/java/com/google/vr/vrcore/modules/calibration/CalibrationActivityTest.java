package com.google.vr.vrcore.modules.calibration;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalibrationActivityTest {

    @Test
    public void createsNativeAppInVrAndConnectsExitDispatcher() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalibrationActivity.class);
        CalibrationActivity activity = Robolectric.buildActivity(CalibrationActivity.class, intent).create().get();
        assertTrue(activity.requiresVrMode());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(0L, activity.nativeApp);
        assertNotNull(activity.dispatcher);
    }
}
