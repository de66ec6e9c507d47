/*
 * Holds sample counters; getValue returns sampleCount as a float.
 */
package unnamed;

public final class SampleCounter {
    public int sampleCount = 0;
    public int sampleTotal = 0;

    public final float getValue() {
        return (this.sampleCount * 1000) / 1000.0f;
    }
}
