/*
 * Tracks one head-rotation axis sample by sample. Values at or beyond ±70 count as shaking, and
 * update reports each crossing of that threshold. 150 consecutive over-threshold samples start a
 * long shake, which is reported to the host's listener together with the elapsed time.
 * consumeShakeCount returns the running count of over-threshold samples and resets it.
 */
package unnamed;

import android.os.SystemClock;

final class HeadShakeDetector {
    private boolean isLongShake;
    private long startTimeMillis;
    private int shakeCount;
    private boolean wasOverThreshold;
    final PendingInputEvents host;
    private int consecutiveTicks;
    private final int axisId;

    public HeadShakeDetector(PendingInputEvents inputEventDispatcher, int i) {
        this.host = inputEventDispatcher;
        this.axisId = i;
    }

    public final boolean update(float f) {
        boolean z;
        // Zero means no sample has been seen yet; the first call starts the clock.
        if (this.startTimeMillis == 0) {
            this.startTimeMillis = SystemClock.uptimeMillis();
        }
        int i = 0;
        // NaN fails both tests and is treated as below the threshold.
        if (f <= -70.0f || f >= 70.0f) {
            z = !this.wasOverThreshold;
            this.wasOverThreshold = true;
            this.shakeCount++;
            i = this.consecutiveTicks + 1;
            this.consecutiveTicks = i;
        } else {
            z = this.wasOverThreshold;
            this.wasOverThreshold = false;
            this.consecutiveTicks = 0;
        }
        // Example: the 150th consecutive sample at 80 reports true with the time since the last
        // report. A following sample at 10 resets the counter and reports false with the long
        // shake's duration.
        if (i >= 150) {
            if (!this.isLongShake) {
                this.isLongShake = true;
                long uptimeMillis = SystemClock.uptimeMillis();
                this.host.listener.onLongShakeChanged(this.axisId, true, uptimeMillis - this.startTimeMillis);
                this.startTimeMillis = uptimeMillis;
            }
        } else if (this.isLongShake) {
            this.isLongShake = false;
            long uptimeMillis2 = SystemClock.uptimeMillis();
            this.host.listener.onLongShakeChanged(this.axisId, false, uptimeMillis2 - this.startTimeMillis);
            this.startTimeMillis = uptimeMillis2;
        }
        return z;
    }

    public final int consumeShakeCount() {
        int i = this.shakeCount;
        this.shakeCount = 0;
        return i;
    }
}
