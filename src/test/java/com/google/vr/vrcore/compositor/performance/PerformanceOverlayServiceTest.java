/*
 * Checks that the performance overlay service creates its overlay and starts its GL thread on the
 * first bind, returns the same binder to a later bind, and drops the static overlay when unbound.
 */
package com.google.vr.vrcore.compositor.performance;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class PerformanceOverlayServiceTest {
    @Test
    public void firstBindStartsTheHudAndUnbindTearsItDown() {
        Intent intent = new Intent("com.google.vr.vrcore.compositor.performance.BIND_SDK_SERVICE").setPackage("com.google.vr.vrcore");
        ServiceController<PerformanceOverlayService> controller = Robolectric.buildService(PerformanceOverlayService.class, intent).create();
        PerformanceOverlayService service = controller.get();

        IBinder binder = service.onBind(intent);
        // queryLocalInterface returns non-null only when the binder was attached under that
        // descriptor in this process, so this confirms the binder is the local stub for the
        // overlay interface.
        assertNotNull(binder.queryLocalInterface("com.google.vr.compositor.performance.api.IPerformanceOverlayService"));
        assertNotNull(PerformanceOverlayService.overlay);
        assertTrue(PerformanceOverlayService.overlay.glThread.started);
        // The second bind must return the very same object, so the overlay is not recreated for
        // each bind.
        assertSame(binder, service.onBind(intent));

        // false asks the framework not to call onRebind; the static overlay is already cleared by
        // the time onUnbind returns.
        assertFalse(service.onUnbind(intent));
        assertNull(PerformanceOverlayService.overlay);
    }
}
