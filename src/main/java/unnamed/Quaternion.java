/*
 * Unit quaternion stored as x, y, z, w, starting as identity. set normalizes its input, invert
 * conjugates, and rotateVector rotates a 3-vector in place. toYawPitchRoll converts raw components
 * to three angles in radians.
 */
package unnamed;

public final class Quaternion {
    public final float[] components = {0.0f, 0.0f, 0.0f, 1.0f};
    public final float[] scratch = new float[4];

    public Quaternion() {
    }

    public Quaternion(float x, float y, float z, float w) {
        set(x, y, z, w);
    }

    /**
     * Pitch is asin of 2(wx − yz). Near ±1, yaw and roll cannot be separated, so yaw takes the
     * whole turn about z as ±2·atan2(z, w), pitch becomes ±π/2 and roll 0.
     */
    static void toYawPitchRoll(float qx, float qy, float qz, float qw, float[] yawPitchRoll) {
        if (yawPitchRoll == null || yawPitchRoll.length != 3) {
            throw new IllegalArgumentException("YawPitchRoll array must be of length 3");
        }
        float yxDouble = -2.0f * ((qx * qz) + (qw * qy));
        float wx = qw * qx;
        float yz = qy * qz;
        float yzDouble = 2.0f * (wx - yz);
        float xxMinz2 = ((-qw) * qw) + (qx * qx) + (qy * qy) - (qz * qz);
        // The 0.9999 limit keeps asin away from the edge of its domain, where float rounding could
        // push the argument past 1.
        if (yzDouble > 0.9999f) {
            float yaw = (float) Math.atan2(qz, qw);
            yawPitchRoll[0] = yaw + yaw;
            yawPitchRoll[1] = 1.5707964f;
            yawPitchRoll[2] = 0.0f;
            return;
        }
        if (yzDouble < -0.9999f) {
            yawPitchRoll[0] = (float) Math.atan2(qz, qw) * -2.0f;
            yawPitchRoll[1] = -1.5707964f;
            yawPitchRoll[2] = 0.0f;
            return;
        }
        // Example: identity (0, 0, 0, 1) gives yxDouble 0 and xxMinz2 −1, so yaw is atan2(0, 1) =
        // 0, pitch is asin(0) = 0 and roll is atan2(0, 1) = 0.
        yawPitchRoll[0] = (float) Math.atan2(-yxDouble, -xxMinz2);
        yawPitchRoll[1] = (float) Math.asin(yzDouble);
        float xx2 = qx + qx;
        yawPitchRoll[2] = (float) Math.atan2(((qw + qw) * qz) + (qy * xx2), 1.0f - (xx2 * qx) - ((qz + qz) * qz));
    }

    /**
     * The conjugate equals the inverse when the quaternion has unit length, as set makes it.
     */
    public final void invert() {
        float[] components = this.components;
        components[0] = -components[0];
        components[1] = -components[1];
        components[2] = -components[2];
    }

    /**
     * Uses v' = v + w·t + q×t with t = 2(q×v), the cross-product form of q·v·q*, which holds for a
     * unit quaternion.
     */
    public final void rotateVector(float[] vector) {
        float rx = this.components[1];
        float radz2 = vector[2];
        float tx = 2.0f * ((rx * radz2) - (this.components[2] * vector[1]));
        float ty = 2.0f * ((this.components[2] * vector[0]) - (vector[2] * this.components[0]));
        float tz = 2.0f * ((vector[1] * this.components[0]) - (this.components[1] * vector[0]));
        vector[0] += (this.components[3] * tx) + ((this.components[1] * tz) - (this.components[2] * ty));
        vector[1] += (this.components[3] * ty) + ((this.components[2] * tx) - (this.components[0] * tz));
        vector[2] += (this.components[3] * tz) + ((this.components[0] * ty) - (this.components[1] * tx));
    }

    public final void set(float x, float y, float z, float w) {
        // An all-zero input gives length 0 and stores NaN in every component.
        float length = (float) Math.sqrt((x * x) + (y * y) + (z * z) + (w * w));
        this.components[0] = x / length;
        this.components[1] = y / length;
        this.components[2] = z / length;
        this.components[3] = w / length;
    }
}
