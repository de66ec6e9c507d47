package unnamed;

/**
 * Tracks stiction on each of three sensor axes: an axis whose samples stay at or beyond the
 * saturation threshold for many consecutive samples is reported to the listener.
 */
final class StictionTracker
{
    int sampleCount;
    int lastSample;
    long lastTimestamp;
    final AxisStictionDetector[] axes;
    final StictionListener listener;

    StictionTracker( StictionListener listener )
    {
        axes = new AxisStictionDetector[]
                {
                        new AxisStictionDetector( this, 0 ), new AxisStictionDetector( this, 1 ), new AxisStictionDetector( this, 2 )
                };
        this.listener = listener;
    }
}
