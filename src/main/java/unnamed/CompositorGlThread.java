/*
 * Callers set the config chooser, optionally a context factory, and the client version before
 * start(). After that they drive the thread through post(), resumeRendering(), pauseRendering()
 * and quit(), which each change state under one lock and wake the loop. run() sets up EGL once and
 * then loops: each pass runs one posted event if there is one, and otherwise draws a frame, so
 * queued events always go before the next frame. EGL is torn down on the same thread that made it
 * current.
 */
package unnamed;

import android.opengl.GLSurfaceView;
import android.util.Log;

import com.google.vr.cardboard.EglFactory;

import java.util.ArrayDeque;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * A GL thread without a view: makes its own EGL context on a 1x1 pbuffer, runs posted events in
 * order, and draws frames through its renderer while rendering is resumed. Without EGL the events
 * still run and no frame is drawn.
 */
public final class CompositorGlThread extends Thread {
    /**
     * Guards the queue and the flags below, and is the monitor the loop waits on and every setter
     * notifies.
     */
    public final Object lock = new Object();
    /**
     * Set under the lock just before the underlying thread starts.
     */
    public boolean started;
    /** True once the context was made with protected buffers. */
    public boolean protectedContext;
    private final GlRenderer renderer;
    private final ArrayDeque<Runnable> events = new ArrayDeque<>();
    private GLSurfaceView.EGLConfigChooser configChooser;
    private GLSurfaceView.EGLContextFactory contextFactory;
    /**
     * Used only when no context factory was set, for the EglFactory that run() then makes.
     */
    int clientVersion = 2;
    /**
     * While true and GL is available, the loop keeps drawing frames back to back whenever no event
     * is queued.
     */
    private boolean rendering;
    private boolean quitRequested;

    public CompositorGlThread(String name, GlRenderer renderer) {
        super(name);
        this.renderer = renderer;
    }

    public final void setEglConfigChooser(GLSurfaceView.EGLConfigChooser chooser) {
        this.configChooser = chooser;
    }

    public final void setEglContextFactory(GLSurfaceView.EGLContextFactory factory) {
        this.contextFactory = factory;
    }

    public final void setEglContextClientVersion(int version) {
        this.clientVersion = version;
    }

    @Override
    public final void start() {
        synchronized (this.lock) {
            this.started = true;
        }
        super.start();
    }

    /**
     * notifyAll wakes the waiting loop, so the event runs even while rendering is paused.
     */
    public final void post(Runnable event) {
        synchronized (this.lock) {
            this.events.add(event);
            this.lock.notifyAll();
        }
    }

    public final void resumeRendering() {
        synchronized (this.lock) {
            this.rendering = true;
            this.lock.notifyAll();
        }
    }

    public final void pauseRendering() {
        synchronized (this.lock) {
            this.rendering = false;
            this.lock.notifyAll();
        }
    }

    /** Ends the thread after the events already posted; waits for it unless called on it. */
    public final void quit() {
        synchronized (this.lock) {
            this.quitRequested = true;
            this.lock.notifyAll();
        }
        // A join from the thread itself would wait forever, so only other threads wait for the
        // loop to end.
        if (Thread.currentThread() != this && isAlive()) {
            try {
                join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see it.
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        EGL10 egl = null;
        EGLDisplay display = null;
        EGLContext context = null;
        EGLSurface surface = null;
        GL10 gl = null;
        try {
            egl = (EGL10) EGLContext.getEGL();
            display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            if (display == EGL10.EGL_NO_DISPLAY || !egl.eglInitialize(display, new int[2])) {
                throw new RuntimeException("eglInitialize failed");
            }
            // If no chooser was set, this throws a NullPointerException, which the catch below
            // turns into the no-EGL path.
            EGLConfig config = this.configChooser.chooseConfig(egl, display);
            // The default factory is stored so that destroyContext at the end goes through the
            // same factory that made the context.
            EglFactory factory = this.contextFactory == null ? new EglFactory() : null;
            if (factory != null) {
                factory.setEGLContextClientVersion(this.clientVersion);
                this.contextFactory = factory;
            }
            context = this.contextFactory.createContext(egl, display, config);
            if (context == null || context == EGL10.EGL_NO_CONTEXT) {
                throw new RuntimeException("eglCreateContext failed");
            }
            // A 1x1 offscreen surface exists only so the context can be made current; it is never
            // shown.
            surface = egl.eglCreatePbufferSurface(display, config, new int[]{EGL10.EGL_WIDTH, 1, EGL10.EGL_HEIGHT, 1, EGL10.EGL_NONE});
            if (!egl.eglMakeCurrent(display, surface, surface, context)) {
                throw new RuntimeException("eglMakeCurrent failed");
            }
            gl = (GL10) context.getGL();
            synchronized (this.lock) {
                // Stays false for a factory that is not an EglFactory.
                this.protectedContext = this.contextFactory instanceof EglFactory && ((EglFactory) this.contextFactory).useProtectedBuffers;
            }
            // The renderer is told only after the context is current on this thread.
            this.renderer.onGlContextReady();
        } catch (RuntimeException | LinkageError e) {
            Log.e("CompositorGlThread", getName() + ": no EGL context, frames are not drawn: " + e);
            gl = null;
        }
        while (true) {
            Runnable event;
            boolean draw;
            synchronized (this.lock) {
                // Sleeps until quit is asked, an event waits, or drawing is possible. For example,
                // with rendering resumed but gl null and no events, it keeps waiting.
                while (!this.quitRequested && this.events.isEmpty() && !(this.rendering && gl != null)) {
                    try {
                        this.lock.wait();
                    } catch (InterruptedException e) {
                        // An interrupt is handled as a quit request.
                        this.quitRequested = true;
                    }
                }
                event = this.events.poll();
                // The loop ends only once the queue is empty, so events posted before or after
                // quit() still run.
                if (event == null && this.quitRequested) {
                    break;
                }
                // Reached with no event only when rendering is on and gl is set, so a draw is safe
                // here.
                draw = event == null;
            }
            // Work runs outside the lock, so posts and pause calls do not block on a frame or
            // event.
            if (draw) {
                this.renderer.onDrawFrame(gl);
            } else {
                event.run();
            }
        }
        if (display != null && display != EGL10.EGL_NO_DISPLAY) {
            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            if (surface != null && surface != EGL10.EGL_NO_SURFACE) {
                egl.eglDestroySurface(display, surface);
            }
            if (context != null && context != EGL10.EGL_NO_CONTEXT) {
                // Destroyed through the same factory that created it.
                this.contextFactory.destroyContext(egl, display, context);
            }
            egl.eglTerminate(display);
        }
    }
}
