/*
 * Checks the ordering of system messages shown on the critical overlay. Display and cancel
 * broadcasts reach the registered receivers. The message shown first stays current until the scene
 * reports that its hide is complete, and only then does the next message take its place. The
 * overlay request at index 1 stays pending until no message remains.
 */
package com.google.vr.vrcore.modules.sysui.critical.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

import unnamed.VrUtils;

@RunWith(RobolectricTestRunner.class)
public class SystemMessageTest {

    /**
     * Builds the extras a display or cancel broadcast carries: id, priority and text under the
     * keys the receivers read.
     */
    private static Bundle message(int id, int priority, String text) {
        Bundle extras = new Bundle();
        extras.putInt("SYSTEM_MESSAGE_EXTRA_ID", id);
        extras.putInt("SYSTEM_MESSAGE_EXTRA_PRIORITY", priority);
        extras.putString("SYSTEM_MESSAGE_EXTRA_TEXT", text);
        return extras;
    }

    @Test
    public void messagesQueueByPriorityAndReleaseTheOverlayWhenDone() {
        Context context = RuntimeEnvironment.getApplication();
        NativeLibraryLoader.loadLibraryAndInitNativeState(context);
        CriticalOverlayApp overlayApp = new CriticalOverlayApp(context);
        SystemMessage messages = new SystemMessage(context, overlayApp, overlayApp.renderer.registry, 1L);
        // Both receivers must be registered on the context, or the broadcasts below would never
        // reach SystemMessage.
        messages.displayReceiver.register(context);
        messages.cancelReceiver.register(context);

        VrUtils.sendVrBroadcast(context, "com.google.vr.vrcore.action.DISPLAY_SYSTEM_MESSAGE", message(5, 1, "first"));
        VrUtils.sendVrBroadcast(context, "com.google.vr.vrcore.action.DISPLAY_SYSTEM_MESSAGE", message(6, 1, "low"));
        VrUtils.sendVrBroadcast(context, "com.google.vr.vrcore.action.DISPLAY_SYSTEM_MESSAGE", message(7, 2, "high"));
        // Cancels id 6 before any hide completes, so "low" never becomes current.
        VrUtils.sendVrBroadcast(context, "com.google.vr.vrcore.action.CANCEL_SYSTEM_MESSAGE", message(6, 0, null));
        shadowOf(Looper.getMainLooper()).idle();
        // "first" arrived first and stays shown even though "high" has a higher priority. The
        // overlay request at index 1 is held while a message shows.
        assertEquals("first", messages.currentMessage.text);
        assertTrue(overlayApp.pendingRequests.get(1));

        Event hidden = new Event("vrcore::sysui::HideSystemMessageCompleteEvent");
        // Each hide-complete event advances the queue: 5 to 7, then empty, skipping cancelled 6.
        // The last advance releases request 1.
        messages.stateListener.onEvent(hidden);
        assertEquals("high", messages.currentMessage.text);
        messages.stateListener.onEvent(hidden);
        assertNull(messages.currentMessage);
        assertFalse(overlayApp.pendingRequests.get(1));
    }
}
