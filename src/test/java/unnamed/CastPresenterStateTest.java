/*
 * Drives the cast panel end to end. CastPresenterState joins a CastPresenter panel with a
 * CastSessionClient, and the client reaches CastSessionManager and VrScreenCaptureService through
 * binds that Robolectric answers with binders made in the same process. The test shows the panel
 * and expects it to list the one presentation display. It then starts a cast to that display,
 * starts the CastPresentationService the session asks for, and sends the panel's disconnect event.
 * The main looper is idled after each step because connections, callbacks and events are delivered
 * there.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.Binder;
import android.os.Looper;
import android.view.Display;

import com.google.vr.internal.lullaby.Event;
import com.google.vr.vrcore.capture.VrScreenCaptureService;
import com.google.vr.vrcore.capture.cast.CastPresentationService;
import com.google.vr.vrcore.capture.cast.CastSessionManager;
import com.google.vr.vrcore.library.NativeLibraryLoader;
import com.google.vr.vrcore.modules.sysui.base.SysUiEntityUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplayManager;

@RunWith(RobolectricTestRunner.class)
public class CastPresenterStateTest {

    @Test
    public void castPanelListsDevicesAndItsDisconnectStopsTheSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Names the calling uid after the vrcore package, so the services see their own package as
        // the caller in this single-process test.
        shadowOf(app.getPackageManager()).setNameForUid(Binder.getCallingUid(), "com.google.vr.vrcore");
        // Adds a secondary display and flags it FLAG_PRESENTATION so the panel can find it as a
        // device; its name is what the panel later shows.
        int displayId = ShadowDisplayManager.addDisplay("w640dp-h360dp", "Living room TV");
        DisplayManager displays = (DisplayManager) app.getSystemService(Context.DISPLAY_SERVICE);
        shadowOf(displays.getDisplay(displayId)).setFlags(Display.FLAG_PRESENTATION);
        // The host binds the panel's session client to the cast session service.
        Intent intent = new Intent("com.google.vr.vrcore.capture.cast.BIND_CAST_SERVICE").setPackage("com.google.vr.vrcore");
        // The manager is created directly and its onBind binder is registered for this intent, so
        // a bindService with the intent connects to it without a separate process.
        CastSessionManager manager = Robolectric.buildService(CastSessionManager.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, CastSessionManager.class), manager.onBind(intent));

        Intent captureIntent = new Intent("com.google.vr.vrcore.BIND_CAPTURE_SERVICE").setPackage("com.google.vr.vrcore");
        VrScreenCaptureService capture =
                Robolectric.buildService(VrScreenCaptureService.class, captureIntent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(captureIntent,
                new ComponentName(app, VrScreenCaptureService.class), capture.onBind(captureIntent));

        NativeLibraryLoader.loadLibrary();
        // One EventFactory is shared by the panel and its SysUiEntityUtils, so an event sent on
        // its dispatcher reaches the panel.
        EventFactory entities = new EventFactory(1L);
        CastPresenter panel = new CastPresenter(entities, new SysUiEntityUtils(entities, 0L));
        CastSessionClient client = new CastSessionClient(new ContextHolder3(app));
        CastPresenterState state = new CastPresenterState(panel, client);
        state.show();
        shadowOf(Looper.getMainLooper()).idle();
        // Not casting: the panel looks for devices and lists the one found.
        assertEquals(1, panel.connectedDevices.size());
        CastDevice2 device = (CastDevice2) panel.connectedDevices.get(0);
        assertEquals("Living room TV", device.getDeviceName());

        // A cast to that device starts: the panel shows it with its Disconnect button.
        client.castService.startCasting(device, state.audioEnabled);
        shadowOf(Looper.getMainLooper()).idle();
        // The host starts the presentation service that the session asked for (binds are listed too).
        Intent started = shadowOf(app).getNextStartedService();
        while (started.getComponent() == null) {
            started = shadowOf(app).getNextStartedService();
        }
        // Building the service with that intent and calling startCommand does what the system
        // would do on the start request; only after this does the panel show the connected device
        // name.
        Robolectric.buildService(CastPresentationService.class, started)
                .create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Living room TV", panel.connectedDeviceName);

        // Disconnect stops the session; the panel hides and hears no more.
        entities.getDispatcher().send(new Event("CastDisconnectClicked"));
        shadowOf(Looper.getMainLooper()).idle();
        // A null instance shows the presentation service has stopped, and a null listener shows
        // the panel stopped listening to the session.
        assertNull(CastPresentationService.getInstance());
        assertNull(panel.listener);
    }
}
