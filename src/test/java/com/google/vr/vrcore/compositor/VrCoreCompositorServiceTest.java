/*
 * Walks the compositor service through the lifecycle its callers drive: the client list arrives
 * over the bound binder, persistent VR mode is then switched on through the state callback, and
 * unbinding ends the session. The service keeps the running compositor in a static field. The test
 * reads that field to see whether a compositor exists, and tearDown clears it so a leftover
 * instance cannot leak into later tests. onStartCommand's return value is checked at each stage to
 * see whether the service asks to be restarted.
 */
package com.google.vr.vrcore.compositor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import unnamed.PersistentVrStateCallback;
import unnamed.VrClientListenerProxy;
import unnamed.VrComponentInfo;

@RunWith(RobolectricTestRunner.class)
public class VrCoreCompositorServiceTest {
    private static final ComponentName VR_APP = new ComponentName("com.example.vr", "com.example.vr.Main");

    @After
    public void tearDown() {
        // The compositor is static, so it outlives this service object and has to be reset after
        // each test.
        VrCoreCompositorService.compositor = null;
    }

    @Test
    public void runsTheCompositorForTheCurrentAppInPersistentVrMode() throws Exception {
        Intent intent = new Intent().setClassName("com.google.vr.vrcore", "com.google.vr.vrcore.compositor.VrCoreCompositorService");
        ServiceController<VrCoreCompositorService> controller = Robolectric.buildService(VrCoreCompositorService.class, intent).create();
        VrCoreCompositorService service = controller.get();
        IBinder binder = service.onBind(intent);

        // The main process sends the current VR app; persistent VR mode is off, so nothing starts.
        new VrClientListenerProxy(binder).sendClientList(Collections.singletonList(new VrComponentInfo(VR_APP, false, 1234)));
        // The client list is handled on the main looper, so it is idled before the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(VrCoreCompositorService.compositor);
        // 2 is Service.START_NOT_STICKY: with no compositor running, the service does not ask to
        // be restarted if it is killed.
        assertEquals(2, service.onStartCommand(new Intent(), 0, 1));

        // The platform turns persistent VR mode on: the compositor and its GL thread start.
        new PersistentVrStateCallback(service).onPersistentVrStateChanged(true);
        VrCoreCompositor compositor = VrCoreCompositorService.compositor;
        assertNotNull(compositor);
        assertTrue(compositor.renderHandler.started);
        CountDownLatch ran = new CountDownLatch(1);
        // Posting a task and waiting for it proves the render thread's looper is really processing
        // messages and not just marked started; the five-second bound keeps a hung thread from
        // stalling the suite.
        compositor.renderHandler.post(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // 1 is Service.START_STICKY, returned now that the compositor runs.
        assertEquals(1, service.onStartCommand(new Intent(), 0, 2));

        // The main process unbinds when VR ends: the compositor is torn down.
        service.onUnbind(intent);
        // The teardown after unbind also goes through the main looper, so the static field clears
        // only once that looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(VrCoreCompositorService.compositor);
    }
}
