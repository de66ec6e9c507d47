/*
 * Checks the activity that returns from a 2D app to the dashboard. Setup binds the system UI
 * service over the world app, so a dashboard manager exists. Started with an intent naming that
 * world app, the activity opens no session at first. After two seconds of main-looper time it
 * finishes and starts a session targeting the app. Started without one, it stays open, and a
 * finish already under way is not undone by a later resume.
 */
package com.google.vr.vrcore.modules.sysui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.google.vr.vrcore.library.NativeLibraryLoader;
import com.google.vr.vrcore.modules.sysui.VrSysUiServiceTest;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.DashboardSessionManager;
import unnamed.SysUiComponentProvider;
import unnamed.VrComponentInfo;

@RunWith(RobolectricTestRunner.class)
public class BackToDashboardFrom2dActivityTest {

    /**
     * The app the activity is asked to return to. It is also the app named as foreground when the
     * service is bound.
     */
    private final VrComponentInfo worldApp =
            new VrComponentInfo(new ComponentName("com.example.vrgame", "com.example.vrgame.Main"), true, 4242);

    @Before
    public void loadPlatformLibrary() {
        NativeLibraryLoader.loadLibraryAndInitNativeState(RuntimeEnvironment.getApplication());
        // The dashboard runs while the system UI service runs over the world app.
        VrSysUiServiceTest.bindWithForegroundApp(RuntimeEnvironment.getApplication(), null, worldApp.component);
    }

    @Test
    public void returnsToTheDashboardOfTheWorldAppTwoSecondsAfterResume() {
        // The intent from createIntent names the world app; the dashboard_screen extra rides along
        // with it.
        Intent intent = BackToDashboardFrom2dActivity.createIntent(worldApp).putExtra("dashboard_screen", 3);
        BackToDashboardFrom2dActivity activity =
                Robolectric.buildActivity(BackToDashboardFrom2dActivity.class, intent).setup().get();
        DashboardSessionManager manager = SysUiComponentProvider.from(activity).getRendererComponent();
        assertFalse(activity.isFinishing());
        assertNull(manager.session);

        // Advances the main looper's clock by two seconds, so the activity's delayed step runs. It
        // then finishes, and the session targets the same VrComponentInfo.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
        assertEquals(worldApp, manager.session.target.app);
    }

    @Test
    public void withoutAWorldAppItStaysOpen() {
        // An intent that only sets the return component carries no world app, so after two seconds
        // the activity is still open and no session exists.
        BackToDashboardFrom2dActivity activity = Robolectric.buildActivity(BackToDashboardFrom2dActivity.class,
                new Intent().setComponent(BackToDashboardFrom2dActivity.returnComponent)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.isFinishing());
        assertNull(SysUiComponentProvider.from(activity).getRendererComponent().session);
    }

    @Test
    public void resumingWhileFinishingLeavesItFinishing() {
        Intent intent = BackToDashboardFrom2dActivity.createIntent(worldApp).putExtra("dashboard_screen", 3);
        ActivityController<BackToDashboardFrom2dActivity> controller =
                Robolectric.buildActivity(BackToDashboardFrom2dActivity.class, intent).setup();
        // finish is called before pause and resume. The check shows that resuming does not clear
        // the finishing state.
        controller.get().finish();

        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }
}
