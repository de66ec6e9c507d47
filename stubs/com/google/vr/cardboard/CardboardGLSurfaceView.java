// Stand-in for CardboardGLSurfaceView of the maker's Cardboard library (com.google.vr.cardboard): a
// plain GLSurfaceView (no renderer or compositor of the maker stands behind it) that remembers its
// swap mode and whether it has been detached from its window.
package com.google.vr.cardboard;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class CardboardGLSurfaceView extends GLSurfaceView {
    private int swapMode;
    private boolean detached;

    public CardboardGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** {@code detachListener} is not used: nothing here is told of the detach. */
    public CardboardGLSurfaceView(Context context, AttributeSet attrs, Object detachListener) {
        super(context, attrs);
    }

    public void setSwapMode(int swapMode) {
        this.swapMode = swapMode;
    }

    public boolean isDetached() {
        return detached;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }
}
