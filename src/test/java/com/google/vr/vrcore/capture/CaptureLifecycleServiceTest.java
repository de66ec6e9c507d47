/*
 * Wires CaptureLifecycleService to a real VrScreenCaptureService through Robolectric's bind
 * shadow, then feeds in VR client lists. After a VR client is reported, a screen-off broadcast
 * must pause the registered target and be relayed locally with a recording token. After an unbind,
 * a running cast service must survive if a VR app returns within ten seconds of that unbind, and
 * must stop itself if none does.
 */
package com.google.vr.vrcore.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.google.vr.vrcore.capture.cast.CastPresentationService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BinderStub;
import unnamed.CaptureServiceProxy;
import unnamed.CaptureTarget;
import unnamed.LocalBroadcastManager;
import unnamed.VrClientListenerProxy;
import unnamed.VrComponentInfo;

@RunWith(RobolectricTestRunner.class)
public class CaptureLifecycleServiceTest {
    /**
     * Reported as the only VR client in each list sent below.
     */
    private static final ComponentName VR_APP = new ComponentName("com.google.vr.vrcore", "a.VrActivity");
    /**
     * Shared log that both the recording target and the local receiver append to, so the order of
     * their events can be checked.
     */
    private final List<String> heard = new ArrayList<>();

    @Test
    public void vrAppAndScreenChangesReachTheCaptureServiceAndRecorder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The calling uid is given the vrcore package name before either service is built.
        shadowOf(app.getPackageManager()).setNameForUid(Binder.getCallingUid(), "com.google.vr.vrcore");
        Intent captureIntent = new Intent(app, VrScreenCaptureService.class);
        VrScreenCaptureService capture =
                Robolectric.buildService(VrScreenCaptureService.class, captureIntent).create().get();
        IBinder captureBinder = capture.onBind(captureIntent);
        // Any bind to VrScreenCaptureService returns this binder, so the lifecycle service talks
        // to the instance created above.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, VrScreenCaptureService.class), captureBinder);
        // Logs the relayed action, and whether it carries a PendingIntent under recordingToken.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction() + (intent.getParcelableExtra("recordingToken") instanceof PendingIntent ? " with token" : ""));
            }
        }, new IntentFilter("com.google.vr.vrcore.SCREEN_OFF"));

        Intent intent = new Intent(app, CaptureLifecycleService.class);
        CaptureLifecycleService service =
                Robolectric.buildService(CaptureLifecycleService.class, intent).create().get();
        IBinder binder = service.onBind(intent);
        new VrClientListenerProxy(binder).sendClientList(Collections.singletonList(new VrComponentInfo(VR_APP, false, 1)));
        // The client list is handled on the main looper, so it takes effect only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        // The VR app was made the capture service's active component, so its renderer becomes the target.
        new CaptureServiceProxy(captureBinder).registerTarget(new VrScreenCaptureServiceTest.RecordingTarget(heard));
        shadowOf(Looper.getMainLooper()).idle();
        // The system screen-off broadcast is what pauses the target and triggers the relay.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // The target is paused before the local broadcast goes out.
        assertEquals(List.of("target paused", "com.google.vr.vrcore.SCREEN_OFF with token"), heard);

        // VR ends while casting: the cast stops ten seconds later unless a VR app returns first.
        CastPresentationService cast = Robolectric.buildService(CastPresentationService.class).create().get();
        // Unbinding ends VR, which starts the ten-second countdown to stop the cast.
        service.onUnbind(intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // A VR app returns five seconds in, before the countdown expires.
        new VrClientListenerProxy(binder).sendClientList(Collections.singletonList(new VrComponentInfo(VR_APP, false, 1)));
        // Fifteen seconds after the unbind, the cast is still running, so the return cancelled the
        // stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNotNull(CastPresentationService.getInstance());
        service.onUnbind(intent);
        // With no VR app coming back, the full ten seconds pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(CastPresentationService.getInstance());
        // The cast service ended by stopping itself, not by being stopped from outside.
        assertEquals(true, shadowOf(cast).isStoppedBySelf());
    }
}
