/*
 * Checks that only the newest "are you still there" prompt stays live: building a second activity
 * finishes the first, and the Daydream manager's stillThereHelper keeps the newer one as its
 * listener until that one stops. The nested application enables the high-performance VR feature so
 * the manager exists; DonPrepareActivityTest reuses it for the same reason.
 */
package com.google.vr.vrcore.daydream;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.google.vr.vrcore.application.VrCoreApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AreYouStillThereActivityTest.DaydreamPhoneApplication.class)
public class AreYouStillThereActivityTest {

    /** The application on a phone that declares the VR feature, so it has a Daydream manager. */
    public static class DaydreamPhoneApplication extends VrCoreApplication {
        @Override
        public void onCreate() {
            // The feature is set before super.onCreate because VrCoreApplication's onCreate reads
            // it; setting it afterwards would leave the application without a Daydream manager.
            shadowOf(getPackageManager())
                    .setSystemFeature(PackageManager.FEATURE_VR_MODE_HIGH_PERFORMANCE, true);
            super.onCreate();
        }
    }

    @Test
    public void promptShowsUntilANewerOneReplacesItAndUnhooksOnStop() {
        ActivityController<AreYouStillThereActivity> first =
                Robolectric.buildActivity(AreYouStillThereActivity.class).setup();
        assertFalse(first.get().isFinishing());
        ActivityController<AreYouStillThereActivity> second =
                Robolectric.buildActivity(AreYouStillThereActivity.class).setup();
        assertTrue(first.get().isFinishing());
        assertFalse(second.get().isFinishing());
        // Stopping the replaced prompt does not clear the listener: it still points at the second
        // activity.
        first.pause().stop();
        DaydreamManagerImpl manager = (DaydreamManagerImpl)
                VrCoreApplication.fromApplication(RuntimeEnvironment.getApplication()).daydreamManager;
        assertSame(second.get(), manager.stillThereHelper.listener);
        // Only stopping the current prompt unhooks it, which leaves the listener null.
        second.pause().stop();
        assertNull(manager.stillThereHelper.listener);
    }
}
