/*
 * Mutable holder for three gyro floats, three accel floats and a double timestamp.
 */
package unnamed;

public final class ImuSample {
    public final float[] gyro;
    public final float[] accel;
    public double timestamp;

    public ImuSample() {
        this.gyro = new float[3];
        this.accel = new float[3];
    }
}
