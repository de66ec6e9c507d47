/*
 * Checks, under Robolectric, that binding the keepalive service twice hands back two distinct
 * binder objects, and that unbinding asks the system not to call onRebind later.
 */
package com.google.vr.vrcore.compositor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.content.Intent;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class CompositorKeepaliveServiceTest {
    @Test
    public void eachBindByTheSystemGetsAFreshBinder() {
        Intent intent = new Intent().setClassName("com.google.vr.vrcore", "com.google.vr.vrcore.compositor.CompositorKeepaliveService");
        ServiceController<CompositorKeepaliveService> controller = Robolectric.buildService(CompositorKeepaliveService.class, intent).create();
        IBinder first = controller.get().onBind(intent);
        IBinder second = controller.get().onBind(intent);
        assertNotNull(first);
        // assertNotSame compares identity, so a service that cached one binder and returned it to
        // every bind would fail here even though both results are non-null.
        assertNotSame(first, second);
        // A false return from onUnbind tells the framework not to call onRebind when a client
        // binds again.
        assertFalse(controller.get().onUnbind(intent));
    }
}
