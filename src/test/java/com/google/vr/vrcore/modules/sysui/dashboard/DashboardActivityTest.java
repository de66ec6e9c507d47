/*
 * Checks that a dashboard activity started while a session is open attaches to the session manager
 * from the component provider. It sets dashboardMode to 2, keeps the screen on and consumes a
 * volume-up key press. Pausing the activity sets dashboardMode back to 0. The service is bound
 * first so that the manager exists before startSession is called.
 */
package com.google.vr.vrcore.modules.sysui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.google.vr.vrcore.library.NativeLibraryLoader;
import com.google.vr.vrcore.modules.sysui.VrSysUiServiceTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.DashboardSessionManager;
import unnamed.DashboardTarget;
import unnamed.SysUiComponentProvider;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Test
    public void attachesToTheOpenSessionAndDetachesOnPause() {
        NativeLibraryLoader.loadLibraryAndInitNativeState(RuntimeEnvironment.getApplication());
        VrSysUiServiceTest.bindWithForegroundApp(RuntimeEnvironment.getApplication(), null,
                new ComponentName("com.example.vr", "com.example.vr.Main"));
        DashboardSessionManager manager =
                SysUiComponentProvider.from(RuntimeEnvironment.getApplication()).getRendererComponent();
        // An empty target is enough to open a session. The activity attaches during setup only
        // because a session is open.
        manager.startSession(DashboardTarget.newBuilder().build());

        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity activity = controller.get();
        assertSame(activity, manager.dashboardActivity);
        assertEquals(2, manager.dashboardMode);
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // dispatchKeyEvent returning true means the activity handled the volume-up press itself
        // instead of passing it on.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

        controller.pause();
        // Pause detaches the activity and returns the manager to mode 0.
        assertEquals(0, manager.dashboardMode);
    }
}
