/*
 * Builds and caches an OpenGL perspective frustum matrix from the four field-of-view angles in
 * `fieldOfView`, with a near plane of 0.1 and a far plane of 10.
 */
package unnamed;

import android.opengl.Matrix;

final class ProjectionMatrix {
    private float[] cachedMatrix;
    public final FieldOfView fieldOfView = new FieldOfView();
    public final float[] projectionMatrix = new float[16];
    /**
     * Starting at -1 makes the first `getProjectionMatrix` call miss the cache and build the
     * matrix.
     */
    private float cachedNear = -1.0f;
    private float cachedFar = -1.0f;

    public ProjectionMatrix() {
    }

    public final float[] getProjectionMatrix() {
        FieldOfView fieldOfView;
        // The near/far pair is the only cache key, so once built, the same array is returned on
        // every later call.
        if (this.cachedNear == 0.1f && this.cachedFar == 10.0f) {
            return this.cachedMatrix;
        }
        if (this.cachedMatrix == null) {
            this.cachedMatrix = new float[16];
        }
        fieldOfView = this.fieldOfView;
        float[] fArr = this.cachedMatrix;
        if (fArr.length < 16) {
            throw new IllegalArgumentException("Not enough space to write the result");
        }
        // Each edge is the tangent of its angle in degrees times the near distance, with left and
        // bottom negated; for example, 45 degrees on the left gives -0.1.
        float left = (float) -Math.tan(Math.toRadians((double) fieldOfView.left)) * 0.1f;
        float right = (float) Math.tan(Math.toRadians((double) fieldOfView.right)) * 0.1f;
        float bottom = (float) -Math.tan(Math.toRadians((double) fieldOfView.bottom)) * 0.1f;
        float top = (float) Math.tan(Math.toRadians((double) fieldOfView.top)) * 0.1f;
        Matrix.frustumM(fArr, 0, left, right, bottom, top, 0.1f, 10.0f);
        this.cachedNear = 0.1f;
        this.cachedFar = 10.0f;
        return this.cachedMatrix;
    }
}
