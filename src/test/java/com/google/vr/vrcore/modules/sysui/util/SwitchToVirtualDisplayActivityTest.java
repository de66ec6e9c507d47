/*
 * Checks that SwitchToVirtualDisplayActivity, started with an explicit intent for its own class,
 * is already finishing once setup() has taken it through create, start and resume.
 */
package com.google.vr.vrcore.modules.sysui.util;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwitchToVirtualDisplayActivityTest {

    @Test
    public void finishesAsSoonAsItResumes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SwitchToVirtualDisplayActivity.class);
        SwitchToVirtualDisplayActivity activity =
                Robolectric.buildActivity(SwitchToVirtualDisplayActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
