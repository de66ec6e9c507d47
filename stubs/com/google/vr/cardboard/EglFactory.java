// Stand-in for EglFactory of the maker's VR SDK (com.google.vr.cardboard): the EGL context factory
// that GL threads use, asking for the client version, a high-priority, debug or protected context
// as set. The renderer is not rebuilt; this only builds the attribute list for eglCreateContext.
package com.google.vr.cardboard;

import android.opengl.GLSurfaceView;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class EglFactory implements GLSurfaceView.EGLContextFactory {
    private int clientVersion = 2;
    private boolean usePriorityContext;
    private boolean useDebug;
    public boolean useProtectedBuffers;

    public void setEGLContextClientVersion(int version) {
        this.clientVersion = version;
    }

    public void setUsePriorityContext(boolean usePriorityContext) {
        this.usePriorityContext = usePriorityContext;
    }

    public void setUseDebug(boolean useDebug) {
        this.useDebug = useDebug;
    }

    public void setUseProtectedBuffers(boolean useProtectedBuffers) {
        this.useProtectedBuffers = useProtectedBuffers;
    }

    @Override
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
        ArrayList<Integer> attributes = new ArrayList<>();
        attributes.add(0x3098); // EGL_CONTEXT_CLIENT_VERSION
        attributes.add(clientVersion);
        if (usePriorityContext) {
            attributes.add(0x3100); // EGL_CONTEXT_PRIORITY_LEVEL_IMG
            attributes.add(0x3101); // EGL_CONTEXT_PRIORITY_HIGH_IMG
        }
        if (useDebug) {
            attributes.add(0x30FC); // EGL_CONTEXT_FLAGS_KHR
            attributes.add(1); // EGL_CONTEXT_OPENGL_DEBUG_BIT_KHR
        }
        if (useProtectedBuffers) {
            attributes.add(0x32C0); // EGL_PROTECTED_CONTENT_EXT
            attributes.add(1);
        }
        int[] list = new int[attributes.size() + 1];
        for (int i = 0; i < attributes.size(); i++) {
            list[i] = attributes.get(i);
        }
        list[attributes.size()] = EGL10.EGL_NONE;
        return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, list);
    }

    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        egl.eglDestroyContext(display, context);
    }
}
