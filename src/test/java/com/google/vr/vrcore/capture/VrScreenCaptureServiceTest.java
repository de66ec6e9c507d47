/*
 * Exercises the screen capture service in-process by binding it and driving it through
 * CaptureServiceProxy, with the calling uid named as VrCore's package. Listener callbacks and
 * RecordingTarget callbacks all append to one list, so each assertion checks the order in which
 * target and listener events interleave. Every test drains the main looper before asserting,
 * because callbacks are expected to arrive through it. One test covers the surface and pause path
 * and the rejection of an unknown client id; the other covers one target replacing another.
 */
package com.google.vr.vrcore.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BinderStub;
import unnamed.CaptureListenerStub;
import unnamed.CaptureService;
import unnamed.CaptureServiceProxy;
import unnamed.CaptureServiceStub;
import unnamed.CaptureTarget;
import unnamed.VrSettings;

@RunWith(RobolectricTestRunner.class)
public class VrScreenCaptureServiceTest {
    /**
     * Ordered log of every callback in a test; JUnit 4 builds a new test instance per test method,
     * so each test starts with it empty.
     */
    private final List<String> heard = new ArrayList<>();

    /** A capture target that records what the capture service tells it. */
    static final class RecordingTarget extends BinderStub implements CaptureTarget {
        /**
         * Supplied by the caller, so the first test can log into the test's own list and the
         * second can hand each target a throwaway list.
         */
        private final List<String> heard;

        RecordingTarget(List<String> heard) {
            super("com.google.vr.vrcore.capture.api.IVrScreenCaptureTarget");
            this.heard = heard;
        }

        @Override
        protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            // Returning false leaves every raw transaction code unhandled; the tests reach this
            // target only through the overridden methods below.
            return false;
        }

        @Override
        public void pauseCapture() {
            heard.add("target paused");
        }

        @Override
        public void resumeCapture() {
            heard.add("target resumed");
        }

        @Override
        public void setSurface(long clientId, Bundle config) {
            heard.add("target surface " + clientId);
        }
    }

    @Test
    public void activeTargetGetsTheClientSurfaceAndListenersHearIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Calls in the test carry the test's own uid, standing for VrCore's.
        shadowOf(app.getPackageManager()).setNameForUid(Binder.getCallingUid(), "com.google.vr.vrcore");
        // Carries both the bind action and an explicit class, so onBind sees the same intent a
        // real bind would deliver.
        Intent intent = new Intent("com.google.vr.vrcore.BIND_CAPTURE_SERVICE")
                .setClassName(app, VrScreenCaptureService.class.getName());
        VrScreenCaptureService service =
                Robolectric.buildService(VrScreenCaptureService.class, intent).create().get();
        // The raw stub is kept so the end of the test can call it directly, without going through
        // the proxy.
        CaptureServiceStub stub = (CaptureServiceStub) service.onBind(intent);
        CaptureService capture = new CaptureServiceProxy(stub);

        // Registered before any target exists; the expected log still begins with "ready", so the
        // listener is told once the target and surface are in place.
        capture.addListener(new CaptureListenerStub() {
            @Override
            public void onCaptureReady() {
                heard.add("ready");
            }

            @Override
            public void onCapturePaused() {
                heard.add("paused");
            }

            @Override
            public void onCaptureStatus(long clientId, int captureType) {
                heard.add("status " + clientId);
            }

            @Override
            public void onCaptureEnded() {
                heard.add("ended");
            }
        }, new ComponentName(app, "a.CaptureClient"));
        // Names a component in VrCore's package as the active one before the target registers.
        capture.setActiveVrComponent(new ComponentName("com.google.vr.vrcore", "a.VrActivity"));
        capture.registerTarget(new RecordingTarget(heard));
        Bundle surface = new Bundle();
        surface.putInt("capture-type", 0);
        // Client id 501 with capture type 0; the expected log puts "target surface 501" ahead of
        // "status 501", so the target receives the surface before listeners get the status.
        capture.setSurface(501, surface);
        // Only "target paused" is expected afterwards, not the listener's "paused", so this pause
        // reaches the target without any onCapturePaused callback.
        capture.pauseCapture();
        // Runs everything posted to the main looper so that queued callbacks land in the log
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("ready", "target surface 501", "status 501", "target paused"), heard);

        try {
            // Id 7 was never handed out, unlike 501, so the stub is expected to throw with the
            // exact message checked below.
            stub.setSurface(7, surface);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Invalid capture client ID: 7", expected.getMessage());
        }
    }

    @Test
    public void aNewVrCoreTargetPausesListenersOfTheOneItReplaces() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setNameForUid(Binder.getCallingUid(), "com.google.vr.vrcore");
        // On a Daydream-ready phone, VrCore's own target always becomes the active one.
        new VrSettings(app).backend.setBoolean("is_daydream_ready", true);
        Intent intent = new Intent("com.google.vr.vrcore.BIND_CAPTURE_SERVICE")
                .setClassName(app, VrScreenCaptureService.class.getName());
        VrScreenCaptureService service =
                Robolectric.buildService(VrScreenCaptureService.class, intent).create().get();
        CaptureService capture = new CaptureServiceProxy((CaptureServiceStub) service.onBind(intent));
        capture.addListener(new CaptureListenerStub() {
            @Override
            public void onCaptureReady() {
                heard.add("ready");
            }

            @Override
            public void onCapturePaused() {
                heard.add("paused");
            }

            @Override
            public void onCaptureStatus(long clientId, int captureType) {}

            @Override
            public void onCaptureEnded() {}
        }, new ComponentName(app, "a.CaptureClient"));

        // Each target logs into its own discarded list, so the only entries in the test's log come
        // from the listener.
        capture.registerTarget(new RecordingTarget(new ArrayList<>()));
        capture.registerTarget(new RecordingTarget(new ArrayList<>()));
        // Both registrations have to be processed before the listener's sequence can be compared.
        shadowOf(Looper.getMainLooper()).idle();

        // The listener is told the first target is gone before the second one is ready.
        assertEquals(List.of("ready", "paused", "ready"), heard);
    }
}
