package unnamed;

import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer driven by a CompositorGlThread: told once a GL context is current, then asked for
 * each frame while rendering is resumed.
 */
public interface GlRenderer {
    void onGlContextReady();

    void onDrawFrame(GL10 gl);
}
