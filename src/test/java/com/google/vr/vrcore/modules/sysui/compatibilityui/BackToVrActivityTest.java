/*
 * Checks that the broadcast sent by BackToVrActivity.sendFinishBroadcast finishes an already
 * running BackToVrActivity started with its own component.
 */
package com.google.vr.vrcore.modules.sysui.compatibilityui;

import static org.junit.Assert.assertFalse;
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
public class BackToVrActivityTest {

    @Test
    public void finishBroadcastEndsTheStartedActivity() {
        Intent intent = new Intent().setComponent(BackToVrActivity.component);
        BackToVrActivity activity = Robolectric.buildActivity(BackToVrActivity.class, intent).setup().get();
        assertFalse(activity.isFinishing());
        BackToVrActivity.sendFinishBroadcast(RuntimeEnvironment.getApplication());
        // The broadcast is delivered on the main looper, so isFinishing only turns true after this
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
