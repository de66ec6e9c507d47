/*
 * Robolectric tests for the dashboard of the system UI service, bound here with a foreground VR
 * app. The first test registers one resolvable activity under the Daydream launcher category and
 * switches the dashboard's mode. It pumps the main looper until shownApps fills, then walks the
 * dispatcher's per-entity handler maps by reflection to collect the label behind each click
 * listener. The second test connects a listener for the Show event of the cast presenter's root
 * and checks that showing a target that names dashboard screen 2 fires it once.
 */
package com.google.vr.vrcore.modules.sysui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.util.ArrayMap;
import android.util.LongSparseArray;

import com.google.vr.vrcore.library.NativeLibraryLoader;
import com.google.vr.vrcore.modules.sysui.VrSysUiService;
import com.google.vr.vrcore.modules.sysui.VrSysUiServiceTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.DashboardController2;
import unnamed.DashboardTarget;
import unnamed.DashboardTargetBuilder;
import unnamed.EventIds;
import unnamed.EventListener;
import unnamed.LaunchableApp;

@RunWith(RobolectricTestRunner.class)
public class DashboardLauncherTest {

    @After
    public void tearDown() {
        // Writes 0 into the loader's static gvrPlatformHandle after every test, because a static
        // field keeps its value from one test method into the next.
        ReflectionHelpers.setStaticField(NativeLibraryLoader.class, "gvrPlatformHandle", 0L);
    }

    /** Installs a VR game, "Space Game", that the launcher lists. */
    static void installVrGame(Application app) {
        ResolveInfo game = new ResolveInfo();
        game.activityInfo = new ActivityInfo();
        game.activityInfo.packageName = "com.example.vr";
        game.activityInfo.name = "com.example.vr.Game";
        game.activityInfo.nonLocalizedLabel = "Space Game";
        game.activityInfo.applicationInfo = new ApplicationInfo();
        game.activityInfo.applicationInfo.packageName = "com.example.vr";
        game.activityInfo.applicationInfo.icon = android.R.drawable.sym_def_app_icon;
        // Package manager queries for a MAIN intent that carries this category return this entry;
        // its label is the value the card check below reads back.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory("com.google.intent.category.DAYDREAM"), game);
    }

    @Test
    public void theLauncherButtonListsTheInstalledVrAppsOnCardsOfTheLauncherPanel() {
        Application app = RuntimeEnvironment.getApplication();
        installVrGame(app);
        VrSysUiService service = VrSysUiServiceTest.bindWithForegroundApp(
                app, null, new ComponentName("com.example.vr", "com.example.vr.Main"));

        // The home's launcher button opens the launcher on its VR apps tab.
        DashboardController2 dashboard = service.dashboardSessionManager.dashboard.runner;
        dashboard.setMode(1);
        // The list is made on the source's executor and handed over on the main looper.
        for (int i = 0; i < 100000 && dashboard.shownApps.isEmpty(); i++) {
            // Each pass runs the queued main-looper tasks, then yields so the background executor
            // can progress. The loop stops as soon as shownApps is non-empty, or after 100000
            // passes, in which case the size check below fails with 0.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // One entry, for the single activity registered under the Daydream category.
        assertEquals(1, dashboard.shownApps.size());

        // The panel made a card for the game, whose click starts it.
        LongSparseArray<LongSparseArray<ArrayMap<Object, EventListener>>> handlers = ReflectionHelpers.getField(
                service.dashboardSessionManager.worldLockedApp.renderer.registry.getDispatcher(), "entityHandlers");
        // handlers maps each entity id to a map from event id to listeners keyed by owner, and
        // only the ClickEvent entry of each entity is read.
        List<String> clickable = new ArrayList<>();
        for (int i = 0; i < handlers.size(); i++) {
            // Entities without a click handler give null here, which the inner loop's null check
            // skips.
            ArrayMap<Object, EventListener> clicks = handlers.valueAt(i).get(EventIds.getId("ClickEvent"));
            for (int j = 0; clicks != null && j < clicks.size(); j++) {
                // Each click listener must hold its card's LaunchableApp in a field named app, or
                // reflection fails.
                LaunchableApp card = ReflectionHelpers.getField(clicks.valueAt(j), "app");
                clickable.add(card.getLabel());
            }
        }
        // Exactly one clickable card, labelled with the game; an extra clickable entity or a
        // duplicate card would lengthen the list.
        assertEquals(List.of("Space Game"), clickable);
    }

    @Test
    public void theCastScreenOfADashboardSessionOpensTheCastPanel() {
        Application app = RuntimeEnvironment.getApplication();
        VrSysUiService service = VrSysUiServiceTest.bindWithForegroundApp(
                app, null, new ComponentName("com.example.vr", "com.example.vr.Main"));
        DashboardController2 dashboard = service.dashboardSessionManager.dashboard.runner;
        // shown collects the events and also serves as the owner object passed to connect.
        List<String> shown = new ArrayList<>();
        dashboard.castPresenter.entityContext.getDispatcher().connect(
                shown, dashboard.castPresenter.root, "Show", event -> shown.add("cast"));

        // The target a SHOW_CAST broadcast makes names screen 2.
        DashboardTargetBuilder target = DashboardTarget.newBuilder();
        target.setDashboardScreen(2);
        dashboard.show(target.build());
        // Runs the pending main-looper work so that anything show() posted has executed before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one Show event: none, or a repeat, fails.
        assertEquals(List.of("cast"), shown);
    }
}
