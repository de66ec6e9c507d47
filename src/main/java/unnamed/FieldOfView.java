package unnamed;

/**
 * An eye's field of view as four angles in degrees from the view axis.
 */
final class FieldOfView {
    public float left;
    public float right;
    public float bottom;
    public float top;

    public final void setAngles(float left, float right, float bottom, float top) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.top = top;
    }
}
