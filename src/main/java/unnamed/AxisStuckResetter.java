package unnamed;

import android.util.Log;

/**
 * For each axis, logs any stuck and unstuck time that has accumulated, clears the totals, then
 * notifies listeners.
 */
final class AxisStuckResetter implements Runnable {
    private AxisStuckTracker tracker;

    AxisStuckResetter(AxisStuckTracker axisStuckTracker) {
        this.tracker = axisStuckTracker;
    }

    @Override
    public final void run() {
        boolean stuckCause;
        synchronized (this.tracker.stuckDurations) {
            int[] axes = this.tracker.axisOrder;
            int length = axes.length;
            int i = 0;
            stuckCause = false;
            int i2 = 0;
            // i selects the id from axisOrder, and i2 indexes the duration arrays. Both advance
            // together.
            while (i < length) {
                int i3 = axes[i];
                if (this.tracker.stuckDurations[i2] > 0) {
                    if (FeatureFlags.isDogfood) {
                        long j = this.tracker.stuckDurations[i2];
                        Log.e(P6ControllerDriver.TAG2, new StringBuilder(65)
                                .append("Axis ")
                                .append(i3)
                                .append(" is stuck, was unstuck for ")
                                .append(j)
                                .append("ms")
                                .toString());
                    }
                    this.tracker.owner.logBatteryEvent(i3, true, this.tracker.stuckDurations[i2]);
                    // Set if any axis reported stuck time in this batch. One axis can log both
                    // stuck and unstuck in the same run.
                    stuckCause = true;
                }
                if (this.tracker.unstuckDurations[i2] > 0) {
                    if (FeatureFlags.isDogfood) {
                        long j2 = this.tracker.unstuckDurations[i2];
                        Log.e(P6ControllerDriver.TAG2, new StringBuilder(65)
                                .append("Axis ")
                                .append(i3)
                                .append(" is unstuck, was stuck for ")
                                .append(j2)
                                .append("ms")
                                .toString());
                    }
                    this.tracker.owner.logBatteryEvent(i3, false, this.tracker.unstuckDurations[i2]);
                }
                i2++;
                i++;
            }
            // All three entries of both arrays are cleared while the lock is still held.
            long[] jArr = this.tracker.stuckDurations;
            long[] jArr2 = this.tracker.stuckDurations;
            this.tracker.stuckDurations[2] = 0;
            jArr2[1] = 0;
            jArr[0] = 0;
            jArr = this.tracker.unstuckDurations;
            jArr2 = this.tracker.unstuckDurations;
            this.tracker.unstuckDurations[2] = 0;
            jArr2[1] = 0;
            jArr[0] = 0;
        }
        // Listeners are notified after the lock is released.
        this.tracker.owner.controllerState.notifyBatteryStateListeners(1, stuckCause);
    }
}
