/*
 * Checks the lifecycle of OutOfProcessPerformanceOverlay against a PerformanceOverlayService
 * created in the same process. The service's binder is registered for the implicit bind intent, so
 * the overlay's bindService connects to it. start() binds and leads to a repeating query task on
 * the overlay's handler; stop() drops the service reference, unbinds and removes the task.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.vr.ndk.base.GvrApi;
import com.google.vr.vrcore.compositor.performance.PerformanceOverlayService;
import com.google.vr.vrcore.library.extensions.OutOfProcessPerfHudContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OutOfProcessPerformanceOverlayTest {
    @Test
    public void overlayBindsTheServiceQueriesUntilStoppedAndUnbinds() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("com.google.vr.vrcore.compositor.performance.BIND_SDK_SERVICE").setPackage("com.google.vr.vrcore");
        // The explicit copy names the service class so buildService has a concrete component,
        // while the implicit intent is the one the overlay binds with.
        Intent explicit = new Intent(bind).setClassName(app, PerformanceOverlayService.class.getName());
        IBinder binder = Robolectric.buildService(PerformanceOverlayService.class, explicit).create().get().onBind(explicit);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName(app, PerformanceOverlayService.class), binder);
        OutOfProcessPerformanceOverlay overlay = new OutOfProcessPerformanceOverlay(
                new FrameLayout(app), new OutOfProcessPerfHudContext(new GvrApi(app, null)));

        overlay.start();
        // Calling start() twice must still leave only one bound connection, as checked below.
        overlay.start();
        // Idling delivers the connection callback, after which overlayService is set and the query
        // task is queued.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        assertSame(binder, overlay.overlayService.asBinder());
        // The query task reposts itself while connected.
        Handler handler = overlay.handler;
        // Checked after the idle, so the task has already been queued and is still pending on the
        // handler.
        assertTrue(handler.hasCallbacks(overlay.queryTask));

        // No idle follows stop(): the reference is cleared, the connection unbound and the task
        // removed before it returns.
        overlay.stop();
        assertNull(overlay.overlayService);
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        assertFalse(handler.hasCallbacks(overlay.queryTask));
    }
}
