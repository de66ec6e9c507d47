/*
 * Checks that a heads-up renderer's clearNotification returns false when nothing was shown and
 * true after show(). It also checks that show() registers one pose listener, which clearing
 * removes. Native state is loaded before the GvrApi is built.
 */
package com.google.vr.vrcore.modules.sysui.headsup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.vr.ndk.base.GvrApi;
import com.google.vr.vrcore.library.NativeLibraryLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.EventFactory;
import unnamed.PoseState;

@RunWith(RobolectricTestRunner.class)
public class HeadsUpRendererTest {

    @Test
    public void clearingReportsWhetherANotificationWasShown() {
        Context context = RuntimeEnvironment.getApplication();
        NativeLibraryLoader.loadLibraryAndInitNativeState(context);
        GvrApi gvrApi = new GvrApi(context, null);
        PoseState poses = new PoseState(gvrApi);
        HeadsUpRenderer renderer = new HeadsUpRenderer(context.getResources(), gvrApi, new EventFactory(1L), poses);

        assertFalse(renderer.clearNotification());

        // A 4x4 ARGB bitmap gives show() a notification image to display.
        renderer.notificationBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        renderer.show();
        // Exactly one pose listener after show; size is read as a field.
        assertTrue(poses.listeners.size == 1);
        assertTrue(renderer.clearNotification());
        assertTrue(poses.listeners.isEmpty());
    }
}
