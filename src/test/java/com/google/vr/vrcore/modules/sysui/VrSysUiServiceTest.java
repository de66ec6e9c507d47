/*
 * Drives the system UI service's bind lifecycle. A service built without a bind leaves
 * dashboardSessionManager null. A bind, followed by a client list naming the foreground VR app,
 * builds the dashboard on the graph's world-locked app and registers the overlay broadcast
 * receivers. Start commands then carry the Daydream button press and app-death reports. An unbind
 * releases the dashboard again. Config flags in VrSettingsStorage decide what a bind builds. The
 * static bindWithForegroundApp helper is also used by the dashboard tests to put the service in
 * its bound state. The tearDown resets the static platform handle that one test sets.
 */
package com.google.vr.vrcore.modules.sysui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.service.vr.VrListenerService;
import android.view.WindowManager;

import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.base.Consts;
import com.google.vr.vrcore.common.VrCoreListenerService;
import com.google.vr.vrcore.daydream.DaydreamManagerImplTest;
import com.google.vr.vrcore.library.NativeLibraryLoader;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import unnamed.DashboardSession;
import unnamed.DashboardSessionManager;
import unnamed.OverlayContainerView;
import unnamed.SysUiComponentProvider;
import unnamed.VrActivityTracker;
import unnamed.VrClientListenerProxy;
import unnamed.VrComponentInfo;
import unnamed.VrManagerHelper;
import unnamed.VrSettingsStorage;

@RunWith(RobolectricTestRunner.class)
public class VrSysUiServiceTest {
    private static final ComponentName VR_APP = new ComponentName("com.example.vr", "com.example.vr.Main");

    /**
     * True when the shadow application holds at least one registered receiver whose filter matches
     * a bare intent with this action.
     */
    private static boolean hasReceiverFor(Application app, String action) {
        return !shadowOf(app).getReceiversForIntent(new Intent(action)).isEmpty();
    }

    /**
     * Binds the system UI service with the dashboard on, as the main process does when VR starts,
     * and names the foreground VR app.
     */
    public static VrSysUiService bindWithForegroundApp(Application app, VrSysUiService service, ComponentName vrApp) {
        // Commits the dashboard flag before any service is created, so the service reads it as
        // enabled whether or not the caller passes one in.
        VrSettingsStorage.getSettings(app).edit()
                .putBoolean(VrManagerHelper.toConfigFlagsKey("dashboard_enabled"), true).commit();
        if (service == null) {
            service = Robolectric.buildService(VrSysUiService.class).create().get();
        }
        // Binds with an empty intent and feeds the returned binder through the client-list proxy,
        // as the main process does. The single client is vrApp.
        IBinder binder = service.onBind(new Intent());
        new VrClientListenerProxy(binder).sendClientList(Collections.singletonList(new VrComponentInfo(vrApp, false, 1234)));
        // The client list is handled on the main looper. Without this idle, callers would see the
        // service still unbound.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @After
    public void tearDown() {
        // Resets the static platform handle to 0 so that the value 1 set in the first test does
        // not leak into the next test in the same class loader.
        ReflectionHelpers.setStaticField(NativeLibraryLoader.class, "gvrPlatformHandle", 0L);
    }

    @Test
    public void boundServiceRunsItsWorldLockedAppsAndHandlesHomePressesAndAppDeaths() {
        Application app = RuntimeEnvironment.getApplication();
        VrSettingsStorage.getSettings(app).edit()
                .putBoolean(VrManagerHelper.toConfigFlagsKey("critical_overlay_enabled"), true)
                .commit();
        // The platform's Dvr library, which the class loader of a standalone headset finds; the
        // critical overlays and the 2D app overlay run on it.
        ReflectionHelpers.setStaticField(NativeLibraryLoader.class, "gvrPlatformHandle", 1L);
        Intent intent = new Intent().setClassName("com.google.vr.vrcore", VrSysUiService.class.getName());
        VrSysUiService service = Robolectric.buildService(VrSysUiService.class, intent).create().get();
        // This receiver is registered at create, before any bind, unlike the overlay receivers
        // checked after binding.
        assertTrue(hasReceiverFor(app, "com.google.vr.vrcore.modules.sysui.SYNC_HANDEDNESS_ACTION"));
        // Nothing runs before the main process names the foreground VR app.
        assertNull(service.dashboardSessionManager);
        bindWithForegroundApp(app, service, VR_APP);

        // The dashboard runs on the graph's world-locked app; the critical overlays listen for
        // their broadcasts.
        DashboardSessionManager manager = service.dashboardSessionManager;
        // The service's manager is the same object the component provider hands out as its
        // renderer component, so the provider and the service share one dashboard.
        assertSame(SysUiComponentProvider.from(app).getRendererComponent(), manager);
        assertSame(SysUiComponentProvider.from(app).getWorldLockedSysUiApp(), manager.worldLockedApp);
        assertTrue(hasReceiverFor(app, "com.google.vr.vrcore.dashboard.SHOW_APP_LIBRARY"));
        assertTrue(hasReceiverFor(app, "com.google.vr.vrcore.action.DISPLAY_SYSTEM_MESSAGE"));

        // The Daydream button opens a dashboard session over the VR app.
        assertEquals(2, service.onStartCommand(new Intent("HOME_BUTTON_PRESSED"), 0, 1));
        DashboardSession session = manager.session;
        assertNotNull(session);
        assertEquals(VR_APP, session.target.app.component);

        // Only the death of the session's own app is recorded.
        Intent otherDied = new Intent("VR_APP_DIED").putExtra("VR_APP_COMPONENT", new ComponentName("com.example", "Other"));
        // A death report whose VR_APP_COMPONENT extra differs from the session target leaves the
        // exiting flag unset.
        service.onStartCommand(otherDied, 0, 2);
        assertFalse(session.target.exiting.get());
        service.onStartCommand(new Intent("VR_APP_DIED").putExtra("VR_APP_COMPONENT", VR_APP), 0, 3);
        assertTrue(session.target.exiting.get());

        // The main process unbinds when VR ends: the apps are released.
        service.onUnbind(intent);
        // The release after unbind runs on the main looper, so the checks wait for it. The system
        // message receiver is unregistered along with the manager.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(service.dashboardSessionManager);
        assertFalse(hasReceiverFor(app, "com.google.vr.vrcore.action.DISPLAY_SYSTEM_MESSAGE"));
    }

    @Test
    public void withTheSystemOverlaySettingItsWindowShowsWhileVrRunsOnPhonesWithoutDaydreamSupport() {
        Application app = RuntimeEnvironment.getApplication();
        VrSettingsStorage.getSettings(app).edit()
                .putBoolean(VrManagerHelper.toConfigFlagsKey("system_overlay_composite_view_enabled"), true).commit();
        // The shadow window manager records every view added through the application's
        // WindowManager, so the overlay window can be counted.
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(WindowManager.class));
        VrSysUiService service = bindWithForegroundApp(app, null, VR_APP);
        // Only the system overlay flag and the dashboard flag set by the helper are on, and
        // exactly one view, an OverlayContainerView, is added.
        assertEquals(1, windowManager.getViews().size());
        assertTrue(windowManager.getViews().get(0) instanceof OverlayContainerView);

        // The main process unbinds when VR ends: the window goes.
        service.onUnbind(new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(windowManager.getViews().isEmpty());
    }

    @Test
    @Config(application = DaydreamManagerImplTest.DaydreamPhoneApplication.class)
    public void theVrActivityThePlatformReportsReachesTheBoundServiceWhichBuildsItsWorld() {
        VrCoreApplication app = VrCoreApplication.fromApplication(RuntimeEnvironment.getApplication());
        VrSettingsStorage.getSettings(app).edit()
                .putBoolean(VrManagerHelper.toConfigFlagsKey("dashboard_enabled"), true).commit();
        VrSysUiService service = Robolectric.buildService(VrSysUiService.class).create().get();
        // Makes the application's bindService to the system UI component return this service's own
        // binder, so the listener service reaches it in-process.
        shadowOf(app).setComponentNameAndServiceForBindService(
                Consts.VR_SYSUI_SERVICE_COMPONENT_NAME, service.onBind(new Intent()));
        Intent intent = new Intent(VrListenerService.SERVICE_INTERFACE).setClass(app, VrCoreListenerService.class);
        VrCoreListenerService listener = Robolectric.buildService(VrCoreListenerService.class, intent).create().bind().get();

        // The platform reports the VR activity: the main process binds its clients and sends it.
        listener.onCurrentVrActivityChanged(VR_APP);
        // Fetches the VrActivityTracker that the application registered under its own component
        // name, in order to idle the looper its handler runs on.
        Looper trackerLooper = ((VrActivityTracker) app.sharedState.listeners.get(
                new ComponentName(app, VrActivityTracker.class))).handler.getLooper();
        // Alternates idling the tracker looper and the main looper twice, so that work one looper
        // posts to the other, and any follow-up posted back, has run before foregroundApp is
        // checked.
        for (int i = 0; i < 2; i++) {
            shadowOf(trackerLooper).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(VR_APP, service.foregroundApp.component);
        assertSame(SysUiComponentProvider.from(app).getRendererComponent(), service.dashboardSessionManager);
    }
}
