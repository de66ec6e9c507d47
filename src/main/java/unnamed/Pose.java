/*
 * Rigid transform held as a unit rotation quaternion plus a translation vector, defaulting to
 * identity. invert and copyFrom work in place, and the getters expose single components or the
 * quaternion's own array.
 */
package unnamed;

public final class Pose {
    public final Quaternion rotation = new Quaternion();
    public final float[] position = {0.0f, 0.0f, 0.0f};
    public final float[] eulerAngles = new float[3];

    public Pose() {
    }

    public Pose(float x, float y, float z, float w, float tx, float ty, float tz) {
        this.rotation.set(x, y, z, w);
        float[] position = this.position;
        position[0] = tx;
        position[1] = ty;
        position[2] = tz;
    }

    public final float getPositionComponent(int index) {
        return this.position[index];
    }

    public final float getRotationComponent(int index) {
        return this.rotation.components[index];
    }

    /**
     * Conjugates the rotation, negates the translation, then rotates it by the new rotation,
     * giving −(R⁻¹t). The rotation must be inverted first, or the old rotation would be applied.
     * Example: with identity rotation, position (1, 2, 3) becomes (−1, −2, −3).
     */
    public final void invert() {
        this.rotation.invert();
        for (int i = 0; i < 3; i++) {
            float[] position = this.position;
            position[i] = -position[i];
        }
        this.rotation.rotateVector(this.position);
    }

    public final void copyFrom(Pose pose) {
        Quaternion rotation = this.rotation;
        Quaternion otherRotation = pose.rotation;
        float[] targetComponents = rotation.components;
        float[] sourceComponents = otherRotation.components;
        targetComponents[0] = sourceComponents[0];
        targetComponents[1] = sourceComponents[1];
        targetComponents[2] = sourceComponents[2];
        targetComponents[3] = sourceComponents[3];
        float[] targetPosition = this.position;
        float[] sourcePosition = pose.position;
        targetPosition[0] = sourcePosition[0];
        targetPosition[1] = sourcePosition[1];
        targetPosition[2] = sourcePosition[2];
    }

    /**
     * Returns the quaternion's array itself, so writes through it change this pose.
     */
    public final float[] getRotationArray() {
        return this.rotation.components;
    }
}
