/*
 * Records which component a DON error belongs to and when it happened, on the elapsed-realtime
 * clock, so callers can check whether the error is still inside its ten-second window.
 */
package unnamed;

import android.content.ComponentName;
import android.os.SystemClock;

/**
 * A DON error recorded for a component; it expires after ten seconds.
 */
public final class PendingDonError {
    ComponentName component;
    private long timestampMillis;

    public PendingDonError(ComponentName component) {
        this.component = component;
        this.timestampMillis = SystemClock.elapsedRealtime();
    }

    public final boolean isExpired() {
        // Errors expire after 10 seconds.
        final long DON_ERROR_MILLIS = 1000 * 10;
        // Elapsed realtime keeps counting through deep sleep and ignores wall-clock changes; an
        // error recorded at 5000 ms counts as expired once the clock passes 15000, not at exactly
        // 15000.
        return SystemClock.elapsedRealtime() - timestampMillis > DON_ERROR_MILLIS;
    }

    @Override
    public final String toString() {
        return String.format("[PendingDonError cn=%s, errorTime=%d, age=%d ms, %s]", component,
                timestampMillis, SystemClock.elapsedRealtime() - timestampMillis,
                isExpired() ? "EXPIRED" : "valid");
    }
}
