/*
 * Checks that SwitchToPrimaryDisplayActivity, started with an intent aimed at its
 * primaryDisplayComponent, is already finishing once setup() has taken it through create, start
 * and resume.
 */
package com.google.vr.vrcore.modules.sysui.util;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwitchToPrimaryDisplayActivityTest {

    @Test
    public void finishesAsSoonAsItResumes() {
        Intent intent = new Intent().setComponent(SwitchToPrimaryDisplayActivity.primaryDisplayComponent);
        SwitchToPrimaryDisplayActivity activity =
                Robolectric.buildActivity(SwitchToPrimaryDisplayActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
