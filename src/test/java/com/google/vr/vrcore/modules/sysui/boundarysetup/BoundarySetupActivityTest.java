/*
 * Checks that the boundary setup activity, once resumed, registers itself with the component
 * provider's boundary setup host and keeps the screen on. After resume the host's flow reports
 * finished and slot 0 of its app is active; pause clears both flags. The platform library is
 * loaded first because the host's renderers depend on native state.
 */
package com.google.vr.vrcore.modules.sysui.boundarysetup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import com.google.vr.vrcore.library.NativeLibraryLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ActivityHolder;
import unnamed.SysUiComponentProvider;

@RunWith(RobolectricTestRunner.class)
public class BoundarySetupActivityTest {

    @Test
    public void resumeShowsTheFlowOverTheSystemEnvironmentAndPauseDismissesIt() {
        // The system UI process loads the platform library before its renderers are made.
        NativeLibraryLoader.loadLibraryAndInitNativeState(RuntimeEnvironment.getApplication());
        ActivityController<BoundarySetupActivity> controller =
                Robolectric.buildActivity(BoundarySetupActivity.class).setup();
        BoundarySetupActivity activity = controller.get();
        // The host comes from the component provider, not from the activity, so the checks confirm
        // that the activity registered itself there during setup.
        ActivityHolder host = SysUiComponentProvider.from(activity).getBoundarySetupHost();

        assertSame(activity, host.activity);
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // After setup the flow reports finished and the first active slot is set. The pause below
        // turns both back to false.
        assertTrue(host.controller.flow.finished);
        assertTrue(host.controller.app.activeSlots.get(0));
        // See-through is off, so the flow's app env is the system environment.
        assertTrue(host.controller.app.inputSource.pendingSession != null);

        controller.pause();
        assertFalse(host.controller.flow.finished);
        assertFalse(host.controller.app.activeSlots.get(0));
    }
}
