// Stand-in for Eye of the maker's GVR SDK (com.google.vr.sdk.base): one eye's viewport, field of
// view and view matrix, and the projection made from them.
package com.google.vr.sdk.base;

public class Eye {
    /** Eye types. */
    public static class Type {
        public static final int LEFT = 1;
        public static final int RIGHT = 2;
    }

    private final int type;
    private final Viewport viewport = new Viewport();
    private final FieldOfView fov = new FieldOfView();
    private final float[] eyeView = new float[16];
    private final float[] perspective = new float[16];

    public Eye(int type) {
        this.type = type;
    }

    public Viewport getViewport() {
        return viewport;
    }

    public FieldOfView getFov() {
        return fov;
    }

    /** The view matrix, changed in place by callers. */
    public float[] getEyeView() {
        return eyeView;
    }

    /** The projection for the current field of view; the array is reused on the next call. */
    public float[] getPerspective(float near, float far) {
        fov.toPerspectiveMatrix(near, far, perspective, 0);
        return perspective;
    }
}
