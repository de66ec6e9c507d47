/*
 * Watches for packets stopping: once armed, each restartTimer call pushes the single
 * PacketTimeoutTask further out on the main looper, and if none comes within timeoutMillis the
 * task runs and clears armed. disarm cancels the pending task.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

/**
 * Generic controller timeout detector.
 */
final class TimeoutDetector {
    /**
     * Guarded by {@link #lock}.
     */
    public boolean armed;
    public final Object lock = new Object();
    public volatile long lastTickMillis = -1;
    public final TimeoutListener listener;
    private final Handler handler;
    private final Runnable timeoutTask = new PacketTimeoutTask(this);
    private final long timeoutMillis;

    public TimeoutDetector(long timeoutMillis, TimeoutListener listener) {
        // Requests under 250 ms are raised to 250, so 100 becomes 250.
        if (timeoutMillis < 250) {
            Log.w("TimeoutDetector", new StringBuilder(72).append("Requested timeout is too small: ").append(timeoutMillis).append(", using minimum: ").append(250).toString());
            timeoutMillis = 250;
        }
        this.timeoutMillis = timeoutMillis;
        this.listener = listener;
        handler = new Handler(Looper.getMainLooper());
    }

    public final boolean isArmed() {
        boolean z;
        synchronized (lock) {
            z = armed;
        }
        return z;
    }

    /**
     * Removing before posting keeps at most one pending timeout; when not armed, the posted task
     * finds armed false and does nothing.
     */
    public final void restartTimer() {
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, timeoutMillis);
        lastTickMillis = SystemClock.elapsedRealtime();
    }

    public final void arm() {
        synchronized (lock) {
            armed = true;
            restartTimer();
        }
    }

    public final void disarm() {
        synchronized (lock) {
            handler.removeCallbacks(timeoutTask);
            armed = false;
        }
    }
}
