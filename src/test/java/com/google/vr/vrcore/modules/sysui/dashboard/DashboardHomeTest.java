/*
 * Drives the dashboard controller of a bound system UI service with one VR app installed. Its
 * launcher button switches it to mode 1 and lists the installed app. A boundary toggle starts the
 * boundary setup activity. A launcher card dragged onto the nav bar is pinned. The welcome and
 * go-home bubbles are sequenced across shows. Each test starts from the same bound service and
 * controller made in setup. The launcher's app list can fill in after the triggering call, so
 * idleUntilLoaded polls for it. The scene's per-entity handlers are reached by reflection to send
 * drag events.
 */
package com.google.vr.vrcore.modules.sysui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.util.ArrayMap;
import android.util.LongSparseArray;

import com.google.vr.internal.lullaby.Dispatcher;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.base.Consts;
import com.google.vr.vrcore.library.NativeLibraryLoader;
import com.google.vr.vrcore.modules.sysui.VrSysUiService;
import com.google.vr.vrcore.modules.sysui.VrSysUiServiceTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.DashboardController2;
import unnamed.DashboardTarget;
import unnamed.DashboardUiController;
import unnamed.EntityRoot;
import unnamed.EventIds;
import unnamed.EventListener;
import unnamed.SysUiComponentProvider;
import unnamed.UserEducationPrefs;

@RunWith(RobolectricTestRunner.class)
public class DashboardHomeTest {
    private Application app;
    private DashboardController2 dashboard;

    @Before
    public void bindWithAnInstalledVrGame() {
        app = RuntimeEnvironment.getApplication();
        DashboardLauncherTest.installVrGame(app);
        VrSysUiService service = VrSysUiServiceTest.bindWithForegroundApp(
                app, null, new ComponentName("com.example.vr", "com.example.vr.Main"));
        // The controller under test is the runner inside the service's dashboard session manager.
        dashboard = service.dashboardSessionManager.dashboard.runner;
    }

    @After
    public void tearDown() {
        // Clears the static platform handle so that it cannot carry over into the next test.
        ReflectionHelpers.setStaticField(NativeLibraryLoader.class, "gvrPlatformHandle", 0L);
    }

    private void idleUntilLoaded() {
        // Idles the main looper and yields until the launcher lists at least one app, at most
        // 100000 rounds. The yield gives other threads a turn between rounds. If nothing loads,
        // the loop ends and the assertions fail instead of hanging.
        for (int i = 0; i < 100000 && dashboard.shownApps.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    @Test
    public void theHomesLauncherButtonOpensTheLauncherOnTheInstalledVrApps() {
        dashboard.show(DashboardTarget.newBuilder().build());
        // Showing with an empty target leaves the home in mode 0; the launcher button event
        // switches it to mode 1.
        assertEquals(0, dashboard.mode);

        ((DashboardUiController) dashboard.dashboardUi).dispatcher.send(new Event("HomeAppLauncherButtonClicked"));
        idleUntilLoaded();
        assertEquals(1, dashboard.mode);
        assertEquals(1, dashboard.shownApps.size());
        assertEquals("Space Game", dashboard.shownApps.get(0).getLabel());

        // The home's boundary toggle starts the boundary setup in VR, from the session's dashboard.
        SysUiComponentProvider.from(app).getRendererComponent().startSession(DashboardTarget.newBuilder().build());
        ((DashboardUiController) dashboard.dashboardUi).dispatcher.send(new Event("vrcore::sysui::LaunchBoundarySetup"));
        // The boundary toggle is sent after a session is opened on the renderer component. The
        // next activity the application starts is the boundary setup component.
        assertEquals(Consts.VR_BOUNDARY_SETUP_ACTIVITY_COMPONENT_NAME,
                shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void aLauncherCardDraggedOntoTheNavBarIsPinnedAtTheDroppedPlace() {
        dashboard.show(DashboardTarget.newBuilder().build());
        dashboard.setMode(1);
        idleUntilLoaded();
        // The scene's dispatcher keeps handlers per entity id, then per event id, in a private
        // field read here by reflection.
        Dispatcher scene = dashboard.castPresenter.entityContext.getDispatcher();
        LongSparseArray<LongSparseArray<ArrayMap<Object, EventListener>>> handlers =
                ReflectionHelpers.getField(scene, "entityHandlers");
        // Sends DragStartEvent to every entity that has a handler for it, so whichever launcher
        // card listens starts a drag. Afterwards the card handler holds the Space Game card.
        for (int i = 0; i < handlers.size(); i++) {
            if (handlers.valueAt(i).get(EventIds.getId("DragStartEvent")) != null) {
                scene.send(handlers.keyAt(i), new Event("DragStartEvent"));
            }
        }
        assertEquals("Space Game", dashboard.appCardHandler.card.app.getLabel());

        // The scene reports the drop on the nav bar's first place (PinnedIndex is 1-based).
        EntityRoot draggable = ReflectionHelpers.getField(
                ReflectionHelpers.getField(dashboard.appCardHandler, "dragListener"), "draggableEntity");
        // The drop goes to the entity held by the card handler's drag listener, with PinnedIndex 1
        // as the first nav-bar place.
        Event drop = new Event("PinAppEvent");
        drop.setValue("PinnedIndex", 1);
        scene.send(draggable.getEntityId(), drop);
        // Pinning puts exactly one app, Space Game, into the app source's disabledApps list.
        assertEquals(1, dashboard.appCardHandler.vrAppSource.disabledApps.size());
        assertEquals("Space Game", dashboard.appCardHandler.vrAppSource.disabledApps.get(0).getLabel());
    }

    @Test
    public void theWelcomeBubbleShowsUntilItWasSeenThenTheGoHomeBubble() {
        DashboardUiController ui = (DashboardUiController) dashboard.dashboardUi;
        assertNotNull(ui.welcomeBubble);
        List<String> shown = new ArrayList<>();
        // The two listeners are connected with different owners but record into the same list, so
        // their order of arrival is kept.
        ui.dispatcher.connect(shown, "ShowWelcomeBubble", event -> shown.add("welcome"));
        ui.dispatcher.connect(this, "ShowGoHomeBubble", event -> shown.add("go home"));

        dashboard.show(DashboardTarget.newBuilder().build());
        // Completing the welcome bubble before hiding marks it as seen, so the next show brings
        // the go-home bubble instead.
        ui.dispatcher.send(new Event("ShowWelcomeBubbleComplete"));
        dashboard.hide();
        dashboard.show(DashboardTarget.newBuilder().build());
        assertEquals(List.of("welcome", "go home"), shown);
        // The welcome flag is stored in UserEducationPrefs. No completion event was sent for the
        // go-home bubble, and its flag stays false.
        assertTrue(new UserEducationPrefs(app).isWelcomeBubbleShown());
        assertFalse(new UserEducationPrefs(app).isGoHomeBubbleShown());
    }
}
