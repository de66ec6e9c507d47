// Stand-in for FieldOfView of the maker's GVR SDK (com.google.vr.sdk.base): an eye's field of view
// as four angles in degrees, each measured from the view axis.
package com.google.vr.sdk.base;

import android.opengl.Matrix;

public class FieldOfView {
    private float left;
    private float right;
    private float bottom;
    private float top;

    public void setAngles(float left, float right, float bottom, float top) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.top = top;
    }

    /** Writes the off-axis perspective projection of this field of view into {@code matrix}. */
    public void toPerspectiveMatrix(float near, float far, float[] matrix, int offset) {
        float l = (float) -Math.tan(Math.toRadians(left)) * near;
        float r = (float) Math.tan(Math.toRadians(right)) * near;
        float b = (float) -Math.tan(Math.toRadians(bottom)) * near;
        float t = (float) Math.tan(Math.toRadians(top)) * near;
        Matrix.frustumM(matrix, offset, l, r, b, t, near, far);
    }
}
