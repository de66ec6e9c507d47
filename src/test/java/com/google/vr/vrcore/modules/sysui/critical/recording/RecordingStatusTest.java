/*
 * Checks that the recording indicator holds overlay request 2 from a visible=true broadcast until
 * its fade-out finishes. A visible=false broadcast alone leaves the request pending. Only the
 * fade-to-invisible completion event, delivered through FadeOutListener, releases it.
 */
package com.google.vr.vrcore.modules.sysui.critical.recording;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.library.NativeLibraryLoader;
import com.google.vr.vrcore.modules.sysui.critical.CriticalOverlayApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FadeOutListener;
import unnamed.VrUtils;

@RunWith(RobolectricTestRunner.class)
public class RecordingStatusTest {

    @Test
    public void recorderBroadcastHoldsTheOverlayUntilTheFadeOutCompletes() {
        Context context = RuntimeEnvironment.getApplication();
        // The system UI service loads the platform library before it builds its overlays.
        NativeLibraryLoader.loadLibraryAndInitNativeState(context);
        CriticalOverlayApp overlayApp = new CriticalOverlayApp(context);
        RecordingStatus status = new RecordingStatus(context, overlayApp, 1L, overlayApp.renderer.registry);
        status.indicatorReceiver.register(context);

        Bundle extras = new Bundle();
        extras.putBoolean("visible", true);
        VrUtils.sendVrBroadcast(context, "com.google.vr.vrcore.action.DISPLAY_RECORDING_INDICATOR", extras);
        shadowOf(Looper.getMainLooper()).idle();
        // The broadcast is handled on the main looper, and after this idle request index 2 is
        // held.
        assertTrue(overlayApp.pendingRequests.get(2));

        // Reuses the same Bundle with visible flipped to false for the second broadcast.
        extras.putBoolean("visible", false);
        VrUtils.sendVrBroadcast(context, "com.google.vr.vrcore.action.DISPLAY_RECORDING_INDICATOR", extras);
        shadowOf(Looper.getMainLooper()).idle();
        // Hiding starts a fade, so the request stays held until the completion event below is
        // delivered.
        assertTrue(overlayApp.pendingRequests.get(2));
        new FadeOutListener(status).onEvent(new Event("vrcore::sysui::RecordingStatusFadeToInvisibleCompleteEvent"));
        assertFalse(overlayApp.pendingRequests.get(2));
    }
}
