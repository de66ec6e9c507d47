// Stand-in for VrAppRenderer, the GL renderer of a native VR app (its engine is not rebuilt): a plain
// renderer that clears each frame and keeps only its paused state; touch, key, low-memory,
// refresh, reset and shutdown calls reach no engine.
package com.google.vr.gvr.platform.android;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.google.vr.ndk.base.GvrLayout;
import com.google.vr.ndk.base.GvrUiLayout;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import unnamed.FrameTimer;
import unnamed.Timestamped;

public class VrAppRenderer implements GLSurfaceView.Renderer {
    private volatile boolean paused;
    /** The layout's UI layer, where the transition view is shown. */
    public GvrUiLayout a;
    /** Set once the transition view has been asked for. */
    public boolean d;
    /** No native app is ever created here, so key and memory events are not passed on. */
    public boolean initialized;
    public long nativeHandle;

    public VrAppRenderer(Timestamped app, Context context, GvrLayout gvrLayout) {
        this.a = gvrLayout.getUiLayout();
    }

    public VrAppRenderer(FrameTimer frameTimer, GvrLayout gvrLayout) {
        this.a = gvrLayout.getUiLayout();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (!paused) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
    }

    /** A touch began. */
    public void a() {
    }

    /** Shuts the app down on the GL thread. */
    public void b() {
    }

    /** Refreshes display metrics and the viewer profile. */
    public void c() {
    }

    /** Pause. */
    public void d() {
        paused = true;
    }

    /** Resume. */
    public void e() {
        paused = false;
    }

    /** Recenters the view. */
    public void f() {
    }

    /** Releases the app on the GL thread. */
    public void shutdown() {
        initialized = false;
    }

    public void nativeOnKeyDown(long handle, int keyCode, int unicodeChar) {
    }

    public void nativeOnKeyUp(long handle, int keyCode, int unicodeChar) {
    }

    public void nativeOnLowMemory(long handle) {
    }
}
