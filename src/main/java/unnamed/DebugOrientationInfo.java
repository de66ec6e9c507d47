package unnamed;

import java.util.Locale;

/** The last orientation sample before and after recentering, kept for the debug dump. */
public final class DebugOrientationInfo {
    public float inQx;
    public float inQy;
    public float inQz;
    public float inQw;
    public float outQx;
    public float outQy;
    public float outQz;
    public float outQw;
    public long eventTimestamp;
    public long updateTime;

    @Override
    public final String toString() {
        return String.format(Locale.US,
                "in(%f, %f, %f, %f), out(%f, %f, %f, %f), eventTimestamp: %d, updateTime: %d",
                inQx, inQy, inQz, inQw, outQx, outQy, outQz, outQw, eventTimestamp, updateTime);
    }
}
