/*
 * Mutable holder for one orientation quaternion sample with its timestamp and reported time,
 * printable for logs.
 */
package unnamed;

import java.util.Locale;

public final class QuaternionSample {
    public float quatX;

    public float quatY;

    public float quatZ;

    public float quatW;

    /**
     * Stays -1 until a caller assigns a reported time.
     */
    public long reportedNanos = -1;

    public long timestampNanos;

    public QuaternionSample(byte[] data)
    {
    }

    private QuaternionSample() {}

    /**
     * Locale.US fixes the decimal separator whatever the device locale.
     */
    @Override
    public final String toString() {
        return String.format(Locale.US, "quat: (%.3f, %.3f, %.3f, %.3f), ts=%d, reported=%d", quatX, quatY, quatZ, quatW, timestampNanos, reportedNanos);
    }
}
