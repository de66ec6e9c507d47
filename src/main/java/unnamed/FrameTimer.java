/*
 * Contract for reading frame count and running state and for setting nanosecond start and end
 * times.
 */
package unnamed;

public interface FrameTimer {
    int getFrameCount();

    void setStartTimeNanos(long nanos);

    long getEndTimeNanos();

    void setEndTimeNanos(long nanos);

    boolean isRunning();
}
