/*
 * Checks what VrCoreApplication sets up at start: settings, shared state and a component registry,
 * with no daydream manager. It also checks how a change of active component prunes the options
 * that the component tracker holds. Options set for two components survive a change to no
 * component, but a change to one of them drops the other's options.
 */
package com.google.vr.vrcore.application;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VrCoreApplicationTest {
    /**
     * HOME and HOME_DEV share a class name and differ only in package, so the tracker must tell
     * them apart by package.
     */
    private static final ComponentName HOME =
            new ComponentName("com.google.android.vr.home", "com.google.android.vr.home.Home");
    private static final ComponentName HOME_DEV =
            new ComponentName("com.google.android.vr.home.dev", "com.google.android.vr.home.Home");

    @Test
    public void startCreatesSharedStateAndKeepsOnlyActiveOptions() {
        VrCoreApplication app = VrCoreApplication.fromApplication(RuntimeEnvironment.getApplication());
        assertNotNull(app.getAppSettings());
        assertNotNull(app.sharedState);
        assertNotNull(app.componentRegistry);
        assertNull(app.daydreamManager);

        // Each uid is given the package of the component it then sets options for.
        shadowOf(app.getPackageManager()).setPackagesForUid(1001, HOME.getPackageName());
        shadowOf(app.getPackageManager()).setPackagesForUid(1002, HOME_DEV.getPackageName());
        Bundle inhibit = new Bundle();
        inhibit.putBoolean("OPTION_INHIBIT_SYSTEM_BUTTONS", true);
        // setOptions returns true when it accepts the options.
        assertTrue(app.componentTracker.setOptions(1001, HOME, inhibit));
        assertTrue(app.componentTracker.setOptions(1002, HOME_DEV, inhibit));

        // With no active component, both components keep their options.
        app.onComponentChanged(null);
        assertTrue(app.componentTracker.getInhibitSystemButtons(HOME));
        assertTrue(app.componentTracker.getInhibitSystemButtons(HOME_DEV));

        // Once HOME is active, only its options remain; HOME_DEV's are dropped.
        app.onComponentChanged(HOME);
        assertTrue(app.componentTracker.getInhibitSystemButtons(HOME));
        assertFalse(app.componentTracker.getInhibitSystemButtons(HOME_DEV));
    }
}
