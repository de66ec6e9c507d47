/*
 * Serves as a GLSurfaceView config chooser. It builds an EGL attribute list from the sizes given
 * at construction and the GL thread's client version. It returns the config EGL ranks first, or
 * throws when no config matches.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Picks an RGB 888 EGL config with the given alpha, depth and stencil sizes, renderable with the
 * GL ES version set on the GL thread.
 */
public final class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {
    private final CompositorGlThread glThread;
    private final int alphaSize;
    private final int depthSize;
    private final int stencilSize;

    public EglConfigChooser(CompositorGlThread glThread, int alphaSize, int depthSize, int stencilSize) {
        this.glThread = glThread;
        this.alphaSize = alphaSize;
        this.depthSize = depthSize;
        this.stencilSize = stencilSize;
    }

    @Override
    public final EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        // EGL_OPENGL_ES3_BIT_KHR for ES 3, EGL_OPENGL_ES2_BIT otherwise.
        int renderableType = this.glThread.clientVersion >= 3 ? 0x40 : 4;
        // Under EGL rules the alpha, depth and stencil sizes are minimums, so a config with more
        // bits can still match; EGL_NONE ends the list.
        int[] attributes = {
            EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8,
            EGL10.EGL_ALPHA_SIZE, this.alphaSize, EGL10.EGL_DEPTH_SIZE, this.depthSize,
            EGL10.EGL_STENCIL_SIZE, this.stencilSize, EGL10.EGL_RENDERABLE_TYPE, renderableType,
            EGL10.EGL_NONE};
        // Only one config is asked for, so just the first in EGL's sort order comes back.
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // A failed call and a zero match count both throw.
        if (!egl.eglChooseConfig(display, attributes, configs, 1, count) || count[0] == 0) {
            throw new IllegalArgumentException("No EGL config matches the requested sizes.");
        }
        return configs[0];
    }
}
