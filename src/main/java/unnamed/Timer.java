/*
 * Frame, error and retry counters with start and last times from SystemClock.elapsedRealtime;
 * reset zeroes the counters and sets both times, leaving rate untouched.
 */
package unnamed;

import android.os.SystemClock;

final class Timer {
    public int errors;
    public int frames;
    public long lastTime;
    public int retries;
    public long startTime;
    public final SampleCounter rate = new SampleCounter();

    public Timer() {
        reset(SystemClock.elapsedRealtime());
    }

    public final void reset(long now) {
        this.startTime = now;
        this.frames = 0;
        this.lastTime = now;
        this.errors = 0;
        this.retries = 0;
    }
}
