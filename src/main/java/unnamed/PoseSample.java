/*
 * Mutable holder for a three-float position, a four-float orientation, and time and duration as
 * doubles.
 */
package unnamed;

public final class PoseSample {
    public final float[] position;
    public final float[] orientation;
    public double time;
    public double duration;

    public PoseSample() {
        this.position = new float[3];
        this.orientation = new float[4];
    }
}
