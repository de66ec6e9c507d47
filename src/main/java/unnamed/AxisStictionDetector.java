/*
 * Watches one axis for samples pinned at or beyond ±70. It tells the owning tracker's listener
 * when 150 consecutive pinned samples occur, and again when that run ends, each time with the time
 * since the previous report. It also counts pinned samples between calls to takeStepCount.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Per-axis stiction detector. Detects if a sensor has been pinned to the saturation
 * limit for an extended number of samples and reports to the listener.
 */
final class AxisStictionDetector
{
    private StictionTracker owner;
    private int stepCount;
    private boolean pastThreshold;
    private int consecutiveCount;
    private long startTime;
    private boolean reported;
    private int index;

    public AxisStictionDetector( StictionTracker tracker, int index )
    {
        owner = tracker;
        this.index = index;
    }

    /**
     * Returns true when this sample changes the pinned state in either direction, for example 75
     * after 10, or 10 after 75.
     */
    public final boolean onSample( float sampleValue )
    {
        boolean previousPastThreshold;
        if ( startTime == 0L )
        {
            startTime = SystemClock.uptimeMillis();
        }
        if ( sampleValue <= -70.0F || sampleValue >= 70.0F )
        {
            previousPastThreshold = !pastThreshold;
            pastThreshold = true;
            stepCount++;
            consecutiveCount++;
        }
        else
        {
            previousPastThreshold = pastThreshold;
            pastThreshold = false;
            consecutiveCount = 0;
        }
        if ( consecutiveCount >= 150 )
        {
            if ( !reported )
            {
                reported = true;
                long timestamp = SystemClock.uptimeMillis();
                owner.listener.reportStiction( index, true, timestamp - startTime );
                // Durations run from the previous report, or from the first sample for the first
                // report.
                startTime = timestamp;
            }
        }
        else if ( reported )
        {
            reported = false;
            long timestamp = SystemClock.uptimeMillis();
            owner.listener.reportStiction( index, false, timestamp - startTime );
            startTime = timestamp;
        }
        return previousPastThreshold;
    }

    public final int takeStepCount()
    {
        int count = stepCount;
        stepCount = 0;
        return count;
    }
}
