/*
 * Collects stiction reports into shared totals and hands each batch to a reused Runnable posted on
 * the owner driver. The sums array lock guards the railed counts, sample count and duration, which
 * AxisRailedReporter flushes. The stuckDurations lock guards the stuck and unstuck durations,
 * which AxisStuckResetter flushes.
 */
package unnamed;

/**
 * Receives axis event and axis stuck event from {@link StictionTracker} and logs them.
 */
final class AxisStuckTracker implements StictionListener {

    final P6ControllerDriver owner;
    final int[] axisOrder;
    final int[] sums;
    final int[] sampleCounts;
    final long[] railedDurations;
    final long[] stuckDurations;
    final long[] unstuckDurations;
    private final Runnable railedRunnable;
    private final Runnable stuckRunnable;

    AxisStuckTracker(P6ControllerDriver owner) {
        this.owner = owner;
        this.axisOrder = new int[] { 1, 2, 3 };
        this.sums = new int[3];
        // These one-element arrays act as mutable totals guarded by the sums lock, like sums
        // itself.
        this.sampleCounts = new int[1];
        this.railedDurations = new long[1];
        this.stuckDurations = new long[3];
        this.unstuckDurations = new long[3];
        this.railedRunnable = new AxisRailedReporter(this);
        this.stuckRunnable = new AxisStuckResetter(this);
    }

    /**
     * The batch is added to the totals before the post, so the reporter always sees it. All-zero
     * arguments add nothing but still trigger a flush.
     */
    @Override
    public final void reportAxisEvent(
            int railedXCount, int railedYCount, int railedZCount, int sampleCount, long durationMs) {
        synchronized (sums) {
            int[] iArr = sums;
            iArr[0] = iArr[0] + railedXCount;
            iArr = sums;
            iArr[1] = iArr[1] + railedYCount;
            iArr = sums;
            iArr[2] = iArr[2] + railedZCount;
            int[] iArr2 = sampleCounts;
            iArr2[0] = iArr2[0] + sampleCount;
            long[] jArr = railedDurations;
            jArr[0] = jArr[0] + durationMs;
        }
        owner.post(railedRunnable);
    }

    /**
     * axis indexes the three-slot arrays directly, so it must be 0 to 2 or the access throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public final void reportStiction(int axis, boolean stuck, long durationMs) {
        synchronized (stuckDurations) {
            if (stuck) {
                long[] jArr = stuckDurations;
                jArr[axis] = jArr[axis] + durationMs;
            } else {
                long[] jArr2 = unstuckDurations;
                jArr2[axis] = jArr2[axis] + durationMs;
            }
        }
        owner.post(stuckRunnable);
    }
}
