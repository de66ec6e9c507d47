/*
 * Collects per-axis stuck and unstuck durations and X/Y/Z rail deltas from input callbacks, then
 * has report tasks on the controller send them on. onButtonEvent adds to stuckTimes or
 * unstuckTimes under the stuckTimes lock and posts a StuckAxisRunnable. onTouchEvent adds deltas,
 * the sample count and the sample time under the pendingAxisDeltas lock and posts a
 * RailReportRunnable. Those tasks read and zero the same arrays under the same locks, so values
 * added between two reports go into the next one.
 */
package unnamed;

final class AxisTracker implements InputEventListener {
    final PaprikaController controller;

    /** Enumeration of possible axes that can be stuck or railed. */
    public final int[] axes;

    /** Rail info that has not yet been converted to a proto and sent. */
    public final int[] pendingAxisDeltas;
    /**
     * These one-element arrays let RailReportRunnable reset the totals in place. They share the
     * pendingAxisDeltas lock.
     */
    public final int[] pendingSampleCounts;
    public final long[] pendingSampleTime;

    /** Accumulated stuck and unstuck durations per axis that have not yet been reported. */
    public final long[] stuckTimes;
    public final long[] unstuckTimes;
    private final Runnable railReportTask;
    private final Runnable stuckReportTask;
    @Override
    public final void onButtonEvent(int axis, boolean stuck, long time) {
        Object lock = this.stuckTimes;
        synchronized (lock) {
            // axis is used directly as an index into three-slot arrays, so it must be 0 to 2. Slot
            // i pairs with axes[i] in StuckAxisRunnable.
            if (stuck) {
                this.stuckTimes[axis] += time;
            } else {
                this.unstuckTimes[axis] += time;
            }
        }

        this.controller.post2(this.stuckReportTask);
    }

    @Override
    public final void onTouchEvent(int deltaX, int deltaY, int deltaZ, int pendingSampleCounts, long pendingSampleTime) {
        Object lock = this.pendingAxisDeltas;

        synchronized(lock) {
            this.pendingAxisDeltas[0] += deltaX;
            this.pendingAxisDeltas[1] += deltaY;
            this.pendingAxisDeltas[2] += deltaZ;
            this.pendingSampleCounts[0] += pendingSampleCounts;
            this.pendingSampleTime[0] += pendingSampleTime;
        }

        this.controller.post2(this.railReportTask);
    }

    public AxisTracker(PaprikaController controller) {
        this.controller = controller;
        // StuckAxisRunnable passes axes[i] to reportStuckState for slot i of stuckTimes and
        // unstuckTimes.
        this.axes = new int[] {2, 3, 4};
        this.pendingAxisDeltas = new int[3];
        this.pendingSampleCounts = new int[1];
        this.pendingSampleTime = new long[1];
        this.stuckTimes = new long[3];
        this.unstuckTimes = new long[3];

        final AxisTracker state = this;
        this.railReportTask = new RailReportRunnable(state);
        this.stuckReportTask = new StuckAxisRunnable(state);
    }
}
