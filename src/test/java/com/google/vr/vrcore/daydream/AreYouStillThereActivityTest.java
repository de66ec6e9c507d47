package com.google.vr.vrcore.daydream;

import static org.junit.Assert.assertNull;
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
            shadowOf(getPackageManager())
                    .setSystemFeature(PackageManager.FEATURE_VR_MODE_HIGH_PERFORMANCE, true);
            super.onCreate();
        }
    }

    @Test
    public void promptIsDismissedOnStartAndUnhooksOnStop() {
        ActivityController<AreYouStillThereActivity> controller =
                Robolectric.buildActivity(AreYouStillThereActivity.class).setup();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop();
        DaydreamManagerImpl manager = (DaydreamManagerImpl)
                VrCoreApplication.fromApplication(RuntimeEnvironment.getApplication()).daydreamManager;
        assertNull(manager.stillThereHelper.listener);
    }
}
