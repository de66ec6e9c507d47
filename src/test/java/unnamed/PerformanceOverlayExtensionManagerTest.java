/*
 * Checks that PerformanceOverlayExtensionManager accepts initialize only once, and how it reports
 * telemetry. With the native HUD off, resuming adds no view and a report gives one
 * PERFORMANCE_OVERLAY_DISABLED event; after setEnabled(false), a report adds nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.widget.FrameLayout;

import com.google.vr.ndk.base.GvrApi;
import com.google.vr.vrcore.library.NativeLibraryLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PerformanceOverlayExtensionManagerTest {
    @Test
    public void initializesOnceAndReportsTheOverlayStateOnlyWhileEnabled() {
        Application app = RuntimeEnvironment.getApplication();
        // As in an app, the platform's native library is loaded before the SDK drives extensions.
        NativeLibraryLoader.loadLibrary();
        FrameLayout parent = new FrameLayout(app);
        GvrApi gvrApi = new GvrApi(app, null);
        PerformanceOverlayExtensionManager manager = new PerformanceOverlayExtensionManager();
        manager.initialize(parent, gvrApi);
        try {
            manager.initialize(parent, gvrApi);
            fail();
        } catch (IllegalStateException expected) {
            // A second initialize is refused.
        }

        // The app's native HUD is off here, so resuming makes no overlay.
        manager.onResume();
        List<TelemetryEvent> events = new ArrayList<>();
        // reportTelemetry hands each event to the given consumer, so the list holds exactly what
        // this report emits.
        manager.reportTelemetry(events::add);
        // The parent still has no children, so no overlay view was attached.
        assertEquals(0, parent.getChildCount());
        assertEquals(1, events.size());
        assertEquals(DaydreamEventType.PERFORMANCE_OVERLAY_DISABLED, events.get(0).type);

        manager.setEnabled(false);
        // Once disabled, the manager emits nothing, leaving the count at the single earlier event.
        manager.reportTelemetry(events::add);
        assertEquals(1, events.size());
    }
}
