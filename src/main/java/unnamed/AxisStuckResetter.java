/*
 * Flushes the per-axis stuck and unstuck durations that AxisStuckTracker.reportStiction collects.
 * Under the lock on the stuckDurations array it walks the three slots. For each non-zero stuck or
 * unstuck total it sends a battery event through the owner's logBatteryEvent, tagging slot i with
 * axisOrder[i], and then it zeroes both arrays. After releasing the lock it notifies the owner's
 * battery state listeners and passes whether any slot had a stuck total.
 */
package unnamed;

import android.util.Log;

final class AxisStuckResetter implements Runnable {
    private AxisStuckTracker tracker;

    AxisStuckResetter(AxisStuckTracker axisStuckTracker) {
        this.tracker = axisStuckTracker;
    }

    @Override
    public final void run() {
        boolean stuckCause;
        synchronized (this.tracker.stuckDurations) {
            // Because axisOrder is {1, 2, 3}, slot 0 is reported as id 1, slot 1 as id 2 and slot
            // 2 as id 3.
            int[] axes = this.tracker.axisOrder;
            int length = axes.length;
            int orderIndex = 0;
            stuckCause = false;
            int durationIndex = 0;
            // orderIndex selects the id from axisOrder, and durationIndex indexes the duration
            // arrays. Both advance together.
            while (orderIndex < length) {
                int axis = axes[orderIndex];
                if (this.tracker.stuckDurations[durationIndex] > 0) {
                    if (FeatureFlags.isDogfood) {
                        long stuckDuration = this.tracker.stuckDurations[durationIndex];
                        Log.e(P6ControllerDriver.TAG2, new StringBuilder(65)
                                .append("Axis ")
                                .append(axis)
                                .append(" is stuck, was unstuck for ")
                                .append(stuckDuration)
                                .append("ms")
                                .toString());
                    }
                    this.tracker.owner.logBatteryEvent(axis, true, this.tracker.stuckDurations[durationIndex]);
                    // One non-zero stuck slot is enough to make the final notification pass true.
                    stuckCause = true;
                }
                if (this.tracker.unstuckDurations[durationIndex] > 0) {
                    if (FeatureFlags.isDogfood) {
                        long unstuckDuration = this.tracker.unstuckDurations[durationIndex];
                        Log.e(P6ControllerDriver.TAG2, new StringBuilder(65)
                                .append("Axis ")
                                .append(axis)
                                .append(" is unstuck, was stuck for ")
                                .append(unstuckDuration)
                                .append("ms")
                                .toString());
                    }
                    this.tracker.owner.logBatteryEvent(axis, false, this.tracker.unstuckDurations[durationIndex]);
                }
                durationIndex++;
                orderIndex++;
            }
            // All six totals are cleared, so a later run reports only durations added after this
            // one.
            this.tracker.stuckDurations[2] = 0;
            this.tracker.stuckDurations[1] = 0;
            this.tracker.stuckDurations[0] = 0;
            this.tracker.unstuckDurations[2] = 0;
            this.tracker.unstuckDurations[1] = 0;
            this.tracker.unstuckDurations[0] = 0;
        }
        // This runs outside the lock and even when nothing was logged, in which case stuckCause is
        // false.
        this.tracker.owner.controllerState.notifyBatteryStateListeners(1, stuckCause);
    }
}
