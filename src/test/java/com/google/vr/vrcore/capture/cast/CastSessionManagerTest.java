/*
 * Drives a cast session from start to finish on Robolectric shadows. A fake display flagged for
 * presentation acts as the receiver, and the capture service is published so that a bind by action
 * and package reaches it. The session manager is bound through a proxy, displays are discovered,
 * and casting is started. The test then builds the CastPresentationService the session asked the
 * host to start. Session-listener events and capture-target surface calls share one log, so their
 * relative order is checked. Beyond the log, the tests check the presentation dialog, the
 * notification count, broadcasts, and self-stopping of the presentation service, both for a full
 * cast and for a cast that is stopped or loses its display before presenting.
 */
package com.google.vr.vrcore.capture.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Presentation;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.view.Display;

import com.google.vr.vrcore.capture.VrScreenCaptureService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;

import unnamed.BinderStub;
import unnamed.CaptureService;
import unnamed.CaptureServiceProxy;
import unnamed.CaptureTarget;
import unnamed.CastDevice2;
import unnamed.CastDeviceListListener;
import unnamed.CastSessionListener;
import unnamed.CastSessionManager2;
import unnamed.CastSessionManagerProxy;

@RunWith(RobolectricTestRunner.class)
public class CastSessionManagerTest {
    /**
     * Receives both session listener events and SurfaceTarget surface calls, in arrival order.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * Filled by the requestDisplays callback; each test reads found.get(0), so the looper must be
     * drained before startCasting.
     */
    private final List<CastDevice2> found = new ArrayList<>();

    /**
     * Logs each session state with the device name, where one is given, so transitions can be
     * compared as strings.
     */
    private final CastSessionListener listener = new CastSessionListener() {
        @Override
        public void onDisconnected() {
            heard.add("disconnected");
        }

        @Override
        public void onConnecting(String deviceName) {
            heard.add("connecting " + deviceName);
        }

        @Override
        public void onConnected(String deviceName) {
            heard.add("connected " + deviceName);
        }
    };

    /**
     * Non-static, so it can write into the enclosing test's log; only setSurface is recorded, and
     * pause and resume are ignored.
     */
    private final class SurfaceTarget extends BinderStub implements CaptureTarget {
        SurfaceTarget() {
            super("com.google.vr.vrcore.capture.api.IVrScreenCaptureTarget");
        }

        @Override
        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            // No raw transaction codes are handled; the capture service calls this target through
            // its Java methods.
            return false;
        }

        @Override
        public void pauseCapture() {}

        @Override
        public void resumeCapture() {}

        @Override
        public void setSurface(long clientId, Bundle config) {
            heard.add("surface " + clientId);
        }
    }

    @Test
    public void aPresentationDisplayIsFoundCastToAndReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Names the test's calling uid as VrCore's package; the third test shows that another
        // package name is refused.
        shadowOf(app.getPackageManager()).setNameForUid(Binder.getCallingUid(), "com.google.vr.vrcore");
        // The cast receiver: a display that can show a presentation.
        int displayId = ShadowDisplayManager.addDisplay("w640dp-h360dp", "Living room TV");
        DisplayManager displays = (DisplayManager) app.getSystemService(Context.DISPLAY_SERVICE);
        // Flags the display for presentations; every test sets this before requestDisplays and
        // expects the display to be listed.
        shadowOf(displays.getDisplay(displayId)).setFlags(Display.FLAG_PRESENTATION);
        // The host binds the capture service for the presentation; it records the surfaces it gets.
        Intent captureIntent = new Intent("com.google.vr.vrcore.BIND_CAPTURE_SERVICE").setPackage(app.getPackageName());
        VrScreenCaptureService capture =
                Robolectric.buildService(VrScreenCaptureService.class, captureIntent).create().get();
        IBinder captureBinder = capture.onBind(captureIntent);
        // Robolectric's bindService now returns captureBinder for an intent that matches
        // captureIntent, which is how the cast code reaches the capture service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(captureIntent,
                new ComponentName(app, VrScreenCaptureService.class), captureBinder);
        // VrCore's own renderer is the capture target; it hears the surfaces clients give.
        CaptureService captureService = new CaptureServiceProxy(captureBinder);
        captureService.setActiveVrComponent(new ComponentName("com.google.vr.vrcore", "a.VrActivity"));
        captureService.registerTarget(new SurfaceTarget());

        // Bound by action plus package; the service is then created by hand and its binder is
        // wrapped below.
        Intent intent = new Intent("com.google.vr.vrcore.capture.cast.BIND_CAST_SERVICE").setPackage(app.getPackageName());
        ServiceController<CastSessionManager> manager =
                Robolectric.buildService(CastSessionManager.class, intent).create();
        CastSessionManager2 session = new CastSessionManagerProxy(manager.get().onBind(intent));
        // Succeeds because the calling uid maps to VrCore's package.
        assertTrue(session.registerListener(new ComponentName(app, "a.Dashboard"), listener));
        // This request accounts for the leading "disconnected" in the expected log; the second
        // test skips it, and its log has no leading "disconnected".
        session.requestStatus();
        session.requestDisplays(new CastDeviceListListener() {
            @Override
            public void onDisplaysReceived(List displays) {
                found.addAll(displays);
            }
        });
        // The display list is delivered through the main looper, so found stays empty until this
        // call.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, found.size());
        assertEquals("Living room TV", found.get(0).getDeviceName());

        // The host does not start services itself, so the next line takes the started intent and
        // the test creates the service by hand.
        session.startCasting(found.get(0), false);
        shadowOf(Looper.getMainLooper()).idle();
        // The host starts the presentation service the session asked for.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CastPresentationService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) passes no flags and start id 1, which is what isStoppedBySelf later
        // checks against.
        ServiceController<CastPresentationService> presentation =
                Robolectric.buildService(CastPresentationService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // getInstance is a static handle that the test expects to be set while presenting and
        // cleared after the session ends.
        assertNotNull(CastPresentationService.getInstance());
        // The presentation shows on the cast display.
        Presentation shown = (Presentation) ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // The presentation must be attached to the display that was added above, not the default
        // display.
        assertEquals(displayId, shown.getDisplay().getDisplayId());
        // Listeners heard the session, and the cast stream's surface went to the capture service as
        // client 500.
        assertEquals(List.of("disconnected", "connecting Living room TV", "connected Living room TV",
                "surface 500"), heard);
        // Cleared so that the stop phase is compared on its own.
        heard.clear();
        // A single notification is expected while the cast is live; the tests that never connect
        // expect none.
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size());

        session.stopCasting();
        shadowOf(Looper.getMainLooper()).idle();
        // Stopping reports "disconnected" and hands the target another surface call for client
        // 500.
        assertEquals(List.of("disconnected", "surface 500"), heard);
        assertEquals(null, CastPresentationService.getInstance());
        assertFalse(shown.isShowing());
        assertTrue(shadowOf(presentation.get()).isStoppedBySelf());
        List<String> broadcasts = new ArrayList<>();
        // Robolectric keeps every broadcast sent since the test began, so the list includes the
        // END sent before casting started.
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            broadcasts.add(broadcast.getAction());
        }
        assertEquals(List.of("com.google.vr.vrcore.action.CAST_SESSION_END",
                "com.google.vr.vrcore.action.CAST_SESSION_START",
                "com.google.vr.vrcore.action.CAST_SESSION_END"), broadcasts);
    }

    @Test
    public void aCastStoppedWhileItConnectsDoesNotConnect() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setNameForUid(Binder.getCallingUid(), "com.google.vr.vrcore");
        int displayId = ShadowDisplayManager.addDisplay("w640dp-h360dp", "Kitchen TV");
        DisplayManager displays = (DisplayManager) app.getSystemService(Context.DISPLAY_SERVICE);
        shadowOf(displays.getDisplay(displayId)).setFlags(Display.FLAG_PRESENTATION);
        Intent intent = new Intent("com.google.vr.vrcore.capture.cast.BIND_CAST_SERVICE").setPackage(app.getPackageName());
        CastSessionManager2 session = new CastSessionManagerProxy(
                Robolectric.buildService(CastSessionManager.class, intent).create().get().onBind(intent));
        session.registerListener(new ComponentName(app, "a.Dashboard"), listener);
        session.requestDisplays(new CastDeviceListListener() {
            @Override
            public void onDisplaysReceived(List displays) {
                found.addAll(displays);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Start and stop are issued with no looper drain between them, so both are queued before
        // the presentation service exists.
        session.startCasting(found.get(0), false);
        session.stopCasting();
        shadowOf(Looper.getMainLooper()).idle();
        // The presentation service comes up after the stop: it ends the session instead of casting.
        ServiceController<CastPresentationService> presentation = Robolectric.buildService(
                CastPresentationService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // No leading "disconnected" appears because this test never calls requestStatus;
        // "connected" never arrives.
        assertEquals(List.of("connecting Kitchen TV", "disconnected"), heard);
        assertNull(CastPresentationService.getInstance());
        assertNull(ShadowDialog.getLatestDialog());
        // Having found the session already stopped, the service is expected to stop itself without
        // showing a presentation.
        assertTrue(shadowOf(presentation.get()).isStoppedBySelf());
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size());
    }

    @Test
    public void strangersAreRefusedAndALostDisplayEndsTheSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.google.vr.vrcore.capture.cast.BIND_CAST_SERVICE").setPackage(app.getPackageName());
        ServiceController<CastSessionManager> manager =
                Robolectric.buildService(CastSessionManager.class, intent).create();
        CastSessionManager2 session = new CastSessionManagerProxy(manager.get().onBind(intent));
        // Another app may not listen to or start a cast session.
        shadowOf(app.getPackageManager()).setNameForUid(Binder.getCallingUid(), "com.example.other");
        // Refused because the calling uid now maps to a package other than VrCore or the one
        // allowed next.
        assertFalse(session.registerListener(new ComponentName(app, "a.Dashboard"), listener));

        // The receiver display goes away before the session starts: the session fails and ends.
        shadowOf(app.getPackageManager()).setNameForUid(Binder.getCallingUid(), "com.google.android.vr.home");
        // The VR home package is accepted as a listener, like VrCore itself.
        assertTrue(session.registerListener(new ComponentName(app, "a.Dashboard"), listener));
        int displayId = ShadowDisplayManager.addDisplay("w640dp-h360dp", "Bedroom TV");
        DisplayManager displays = (DisplayManager) app.getSystemService(Context.DISPLAY_SERVICE);
        shadowOf(displays.getDisplay(displayId)).setFlags(Display.FLAG_PRESENTATION);
        session.requestDisplays(new CastDeviceListListener() {
            @Override
            public void onDisplaysReceived(List displays) {
                found.addAll(displays);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Unlike the other tests, this one passes true as the second argument; the expected
        // outcome is decided by the lost display, not by this flag.
        session.startCasting(found.get(0), true);
        shadowOf(Looper.getMainLooper()).idle();
        // The display is removed after the start request but before the presentation service is
        // created, so the service finds no receiver.
        ShadowDisplayManager.removeDisplay(displayId);
        Robolectric.buildService(CastPresentationService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the connecting and disconnected events are expected; no surface call is logged,
        // because no capture target is registered in this test.
        assertEquals(List.of("connecting Bedroom TV", "disconnected"), heard);
        assertNull(CastPresentationService.getInstance());
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size());
    }
}
