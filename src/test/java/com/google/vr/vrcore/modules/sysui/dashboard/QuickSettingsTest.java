/*
 * Robolectric tests for the dashboard's quick settings bar, run under the Daydream phone
 * application. setUp makes the settings provider see this app as its caller and binds the system
 * UI service with a foreground VR app. It then takes the session manager and the quick settings
 * panel from the component provider. Each test starts a session, idles the main looper and drives
 * tiles through click(), which sends a click event on the cast presenter's dispatcher to a tile's
 * root entity. The handedness stored in user prefs shows whether a click took effect while the
 * settings dialog is open or closed, and across closing and restarting the session.
 */
package com.google.vr.vrcore.modules.sysui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Looper;

import com.google.vr.cardboard.VrParamsProviderFactory;
import com.google.vr.internal.lullaby.Event;
import com.google.vr.sdk.proto.Preferences$UserPrefs$Handedness;
import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.daydream.DaydreamManagerImplTest;
import com.google.vr.vrcore.library.NativeLibraryLoader;
import com.google.vr.vrcore.modules.sysui.VrSysUiServiceTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import unnamed.DashboardSessionManager;
import unnamed.DashboardTarget;
import unnamed.EntityRoot;
import unnamed.QuickSettingsPanel;
import unnamed.StateHolder;
import unnamed.SysUiComponentProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = DaydreamManagerImplTest.DaydreamPhoneApplication.class)
public class QuickSettingsTest {
    private VrCoreApplication app;
    private DashboardSessionManager manager;
    private QuickSettingsPanel panel;

    @Before
    public void setUp() {
        app = VrCoreApplication.fromApplication(RuntimeEnvironment.getApplication());
        // The host names this app as the caller of its own settings provider.
        shadowOf(ShadowContentResolver.getProvider(Uri.parse("content://com.google.vr.vrcore.settings")))
                .setCallingPackage(app.getPackageName());
        // Runs before the provider lookups below, so the manager and panel they return are the
        // ones present after the bind.
        VrSysUiServiceTest.bindWithForegroundApp(app, null, new ComponentName("com.example.vr", "com.example.vr.Main"));
        manager = SysUiComponentProvider.from(app).getRendererComponent();
        panel = SysUiComponentProvider.from(app).getQuickSettingsPanel();
    }

    @After
    public void tearDown() {
        // Resets the static native handle to 0 after each test, since static fields carry over
        // from one test method to the next.
        ReflectionHelpers.setStaticField(NativeLibraryLoader.class, "gvrPlatformHandle", 0L);
    }

    /** The scene's click on one of the panel's buttons, as the dispatcher hands it on. */
    private void click(Object tile) {
        // Accepts either an entity root or a tile object that holds one in a field named root; any
        // other object makes the reflection call fail.
        EntityRoot button = tile instanceof EntityRoot ? (EntityRoot) tile : ReflectionHelpers.getField(tile, "root");
        // The event reaches whatever listeners are connected for this entity id on the cast
        // presenter's dispatcher.
        manager.dashboard.runner.castPresenter.entityContext.getDispatcher()
                .send(button.getEntityId(), new Event("lull::ClickEvent"));
        // Idles so that any work the click handler posts has run before the caller checks stored
        // state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Preferences$UserPrefs$Handedness storedHandedness() {
        // Creates a new params provider on each call and reads the user prefs from it.
        return VrParamsProviderFactory.create(app).readUserPrefs().getControllerHandedness();
    }

    @Test
    public void theDashboardsQuickSettingsStoreHandednessAndSwitchDoNotDisturb() {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Grants policy access first; the do-not-disturb click is then expected to set the
        // interruption filter to PRIORITY.
        shadowOf(notifications).setNotificationPolicyAccessGranted(true);
        manager.startSession(DashboardTarget.newBuilder().build());
        shadowOf(Looper.getMainLooper()).idle();

        // One accepted click moves the stored value to LEFT_HANDED. The later tests show that the
        // value before any accepted click is RIGHT_HANDED.
        click(panel.getHandednessItem());
        assertEquals(Preferences$UserPrefs$Handedness.LEFT_HANDED, storedHandedness());
        click(panel.getNotificationsItem());
        assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, notifications.getCurrentInterruptionFilter());
        // The cast entry is off unless casting is.
        assertNull(panel.getCastItem());
    }

    @Test
    public void theSettingsButtonSwapsTheBarsModulesForTheDialogsAndItsCloseButtonSwapsThemBack() {
        manager.startSession(DashboardTarget.newBuilder().build());
        shadowOf(Looper.getMainLooper()).idle();
        StateHolder state = manager.dashboard.runner.quickSettings;
        // Before the settings button is clicked, the state holder's current is its controller.
        assertSame(state.controller, state.current);

        click(ReflectionHelpers.getField(panel, "settingsButton"));
        // After the click, current is the component group.
        assertSame(state.componentGroup, state.current);
        // The bar's tiles wait while the dialog is open.
        click(panel.getHandednessItem());
        // RIGHT_HANDED is the starting value, so the click left the preference untouched.
        assertEquals(Preferences$UserPrefs$Handedness.RIGHT_HANDED, storedHandedness());

        // The close button is a private field of the panel's overlay, reached by reflection.
        click(ReflectionHelpers.getField(panel.overlay, "closePanelButton"));
        assertSame(state.controller, state.current);
        click(panel.getHandednessItem());
        // With current back on the controller, the same tile now stores LEFT_HANDED.
        assertEquals(Preferences$UserPrefs$Handedness.LEFT_HANDED, storedHandedness());
    }

    @Test
    public void theBarsTilesStopWithTheDashboardAndStartAgainWithIt() {
        manager.startSession(DashboardTarget.newBuilder().build());
        shadowOf(Looper.getMainLooper()).idle();
        // After closing with reason 5, the next click must leave handedness at its starting value.
        manager.closeWithReason(5);
        shadowOf(Looper.getMainLooper()).idle();
        click(panel.getHandednessItem());
        assertEquals(Preferences$UserPrefs$Handedness.RIGHT_HANDED, storedHandedness());

        manager.startSession(DashboardTarget.newBuilder().build());
        shadowOf(Looper.getMainLooper()).idle();
        // The restarted session has set shownTarget before the tile is tried again.
        assertNotNull(manager.dashboard.runner.shownTarget);
        click(panel.getHandednessItem());
        assertEquals(Preferences$UserPrefs$Handedness.LEFT_HANDED, storedHandedness());
    }
}
