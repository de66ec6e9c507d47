/*
 * Reports and clears the railed-axis totals that AxisStuckTracker collects. It holds the lock on
 * the tracker's sums array, which reportAxisEvent also holds while adding. Under that lock it
 * copies the three per-axis counts, the sample count and the duration into a RailedStats block on
 * a ControllerEvent built from the owner's device info, and sends it through the owner's
 * appInfoClient. It then writes a dogfood log line and zeroes every total. Each reportAxisEvent
 * posts this same instance, so two reports that arrive before it runs go out as one combined
 * total, and the later run sends all zeros.
 */
package unnamed;

import com.google.common.logging.nano.ControllerEvent;
import com.google.common.logging.nano.ControllerStats;
import com.google.common.logging.nano.RailedStats;

import android.util.Log;

final class AxisRailedReporter implements Runnable {
    private AxisStuckTracker tracker;

    AxisRailedReporter(AxisStuckTracker axisStuckTracker) {
        this.tracker = axisStuckTracker;
    }

    @Override
    public final void run() {
        // Reading and zeroing under the adder's lock stops a concurrent reportAxisEvent from
        // adding between the read and the reset, which would drop its counts.
        synchronized (this.tracker.sums) {
            GattController gattController = this.tracker.owner;
            int railedX = this.tracker.sums[0];
            int railedY = this.tracker.sums[1];
            int railedZ = this.tracker.sums[2];
            int sampleCount = this.tracker.sampleCounts[0];
            long durationMs = this.tracker.railedDurations[0];
            ControllerEvent proto = ControllerInfo.toProto(gattController.deviceInfo);
            proto.controllerStats = new ControllerStats();
            proto.controllerStats.railedStats = new RailedStats();
            proto.controllerStats.railedStats.railedX = railedX;
            proto.controllerStats.railedStats.railedY = railedY;
            proto.controllerStats.railedStats.railedZ = railedZ;
            proto.controllerStats.railedStats.sampleCount = sampleCount;
            proto.controllerStats.railedStats.reportType = 2;
            proto.durationMs = durationMs;
            gattController.appInfoClient.logEvent(7067, proto);
            // The second read gives the same values as above because the lock is still held.
            if (FeatureFlags.isDogfood) {
                int loggedX = this.tracker.sums[0];
                int loggedY = this.tracker.sums[1];
                int loggedZ = this.tracker.sums[2];
                long loggedDurationMs = this.tracker.railedDurations[0];
                int loggedSampleCount = this.tracker.sampleCounts[0];
                Log.e(P6ControllerDriver.TAG2, new StringBuilder(113)
                        .append("Axis railed: X: ")
                        .append(loggedX)
                        .append(", Y: ")
                        .append(loggedY)
                        .append(", Z: ")
                        .append(loggedZ)
                        .append(", in ")
                        .append(loggedDurationMs)
                        .append("ms, over ")
                        .append(loggedSampleCount)
                        .append(" samples.")
                        .toString());
            }
            // Zeroing after sending makes the next report cover only what arrived after this one.
            this.tracker.sums[2] = 0;
            this.tracker.sums[1] = 0;
            this.tracker.sums[0] = 0;
            this.tracker.sampleCounts[0] = 0;
            this.tracker.railedDurations[0] = 0;
        }
    }
}
