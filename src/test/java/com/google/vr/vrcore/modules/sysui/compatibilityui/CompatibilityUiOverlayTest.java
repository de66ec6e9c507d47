/*
 * Exercises the overlay that shows 2D apps inside the world-locked system UI app. A visibility
 * change from the native side, delivered through OverlayVisibilityCallback, starts the placeholder
 * activity and holds a wake lock. It also activates slot 0 of the world app and sends Lullaby
 * resume and update-display events. Hiding reverses all of these and sends a pause event.
 * refreshOverlayState shows or hides the back button depending on the foreground component and the
 * keyguard. newOverlay builds the overlay through the same provider objects the service uses,
 * after native state is loaded.
 */
package com.google.vr.vrcore.modules.sysui.compatibilityui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.library.NativeLibraryLoader;
import com.google.vr.vrcore.modules.sysui.base.WorldLockedSysUiApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.EventFactory;
import unnamed.OverlayVisibilityCallback;
import unnamed.SysUiComponentProvider;

@RunWith(RobolectricTestRunner.class)
public class CompatibilityUiOverlayTest {

    @Test
    public void a2dAppShownInVrStartsThePlaceholderAndResumesTheOverlayUntilItIsHidden() {
        Application app = RuntimeEnvironment.getApplication();
        CompatibilityUiOverlay overlay = newOverlay(app);
        WorldLockedSysUiApp world = overlay.sysUiApp;
        EventFactory lullaby = overlay.eventFactory;
        overlay.addVisibilityListener(overlay.keyguardController);
        List<String> sent = new ArrayList<>();
        for (String name : new String[] {"vrcore::sysui::CompatibilityUiResumeEvent",
                "vrcore::sysui::CompatibilityUiPauseEvent",
                "vrcore::sysui::CompatibilityUiUpdateDisplayEvent"}) {
            // Each listener is connected with the shared list as its owner, and it records the
            // event's name, so the test can check which events the overlay sent.
            lullaby.getDispatcher().connect(sent, name, (Event event) -> sent.add(name));
        }

        // The native side reports that a 2D app is to be shown.
        new OverlayVisibilityCallback(overlay).onChangeVisibility(true);
        // The visibility change is processed on the main looper. The started activity and the
        // flags are read only after this idle.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SystemOverlayDummyActivity.component, started.getComponent());
        // After showing, all three flags are set together, and the placeholder is the next
        // activity the application started.
        assertTrue(overlay.overlayActive && overlay.overlayDisplayed && overlay.rotationSettled);
        assertTrue(overlay.wakeLock.isHeld());
        assertTrue(world.activeSlots.get(0));
        assertTrue(sent.contains("vrcore::sysui::CompatibilityUiUpdateDisplayEvent"));
        assertTrue(sent.contains("vrcore::sysui::CompatibilityUiResumeEvent"));

        new OverlayVisibilityCallback(overlay).onChangeVisibility(false);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(overlay.overlayActive || overlay.overlayDisplayed);
        assertFalse(overlay.wakeLock.isHeld());
        assertFalse(world.activeSlots.get(0));
        assertTrue(sent.contains("vrcore::sysui::CompatibilityUiPauseEvent"));
    }

    /** The overlay of the graph's system UI apps, wired as the system UI service wires it. */
    private static CompatibilityUiOverlay newOverlay(Application app) {
        // Native state must be loaded before the provider builds the world app. The input source
        // is attached to that world app before the display helper creates the overlay.
        NativeLibraryLoader.loadLibraryAndInitNativeState(app);
        WorldLockedSysUiApp world = SysUiComponentProvider.from(app).getWorldLockedSysUiApp();
        world.inputSource.attachApp(world);
        return SysUiComponentProvider.from(app).createDisplayHelper().getCompatibilityUiOverlay();
    }

    @Test
    public void backButtonOfA2dActivityIsHiddenWhileLockedAndForExemptScreens() {
        Application app = RuntimeEnvironment.getApplication();
        CompatibilityUiOverlay overlay = newOverlay(app);
        List<Boolean> shown = new ArrayList<>();
        overlay.eventFactory.getDispatcher().connect(shown,
                "vrcore::sysui::CompatibilityUiShowBackButtonEvent", (Event event) -> shown.add(true));
        overlay.eventFactory.getDispatcher().connect(shown,
                "vrcore::sysui::CompatibilityUiHideBackButtonEvent", (Event event) -> shown.add(false));
        // A 2D activity in front, as the system UI service reports it.
        overlay.dismissPending = true;

        // dismissPending is set first, as for a 2D activity in front. An ordinary app in the
        // foreground then yields a show-back-button event, true.
        overlay.foregroundComponent = new ComponentName("com.example.app", "com.example.app.Main");
        overlay.refreshOverlayState();
        overlay.foregroundComponent = SystemOverlayDummyActivity.component;
        overlay.refreshOverlayState();
        // With the keyguard locked, the same ordinary app now yields a hide event, so the lock
        // wins over the foreground check.
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        overlay.foregroundComponent = new ComponentName("com.example.app", "com.example.app.Main");
        overlay.refreshOverlayState();
        // Records one event per refresh, in order: shown for the ordinary app, hidden for the
        // placeholder, hidden while locked.
        assertEquals(List.of(true, false, false), shown);

        // The service's release of the 2D activity hides the overlay with a fade.
        overlay.setId(0);
        // After setId(0), both overlayActive and dismissPending are false at once and the wake
        // lock is released.
        assertFalse(overlay.overlayActive || overlay.dismissPending);
        assertFalse(overlay.wakeLock.isHeld());
    }
}
