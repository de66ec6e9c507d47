/*
 * Bound Android service that runs the performance HUD while a client is bound. The first bind
 * builds a PerfHudManager around a NativePerfHudApiImpl, publishes it in the static overlay field,
 * and starts a CompositorGlThread that renders with the manager's renderer. Unbind destroys the
 * native handle under the renderer's lock, quits the GL thread, unregisters the display listener
 * and clears overlay. The started flag pairs each setup with one teardown, so repeated binds reuse
 * the running HUD.
 */
package com.google.vr.vrcore.compositor.performance;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.IBinder;
import android.util.Log;
import android.view.WindowManager;

import com.google.vr.cardboard.EglFactory;
import com.google.vr.cardboard.MutableEglConfigChooser;
import com.google.vr.cardboard.VrParamsProviderFactory;

import unnamed.CompositorGlThread;
import unnamed.PerfHudApi;
import unnamed.PerfHudManager;
import unnamed.PerfHudMatrixManager;
import unnamed.PerfHudRenderer;
import unnamed.PerformanceOverlayServiceStub;
import unnamed.SampleSource;

public class PerformanceOverlayService extends Service {
    public static volatile ComponentName overlayComponent;
    /**
     * Process-wide; onBind expects it null and discards any leftover, onUnbind sets it back to
     * null.
     */
    public static PerfHudManager overlay;
    public static volatile SampleSource overlayHost;
    private final PerformanceOverlayServiceStub binder;
    /**
     * Volatile because bind and unbind may be observed from different threads; true between a
     * setup in onBind and the teardown in onUnbind.
     */
    private volatile boolean started;

    public PerformanceOverlayService() {
        this.started = false;
        this.binder = new PerformanceOverlayServiceStub(this);
    }

    /**
     * Every call returns the same binder; setup runs only when not already started, so a second
     * bind does not create a second manager or GL thread.
     */
    public final IBinder onBind(Intent intent) {
        if (!this.started) {
            if (overlay != null) {
                Log.e("PerformanceOverlayService", "onBind was invoked and the performance overlay wasn't null.  This should never happen, but is not fatal.");
                overlay = null;
            }
            this.started = true;
            PerfHudManager perfHudManager = new PerfHudManager(this, new NativePerfHudApiImpl(), PerfHudMatrixManager.create(this, VrParamsProviderFactory.create(this)), (WindowManager) getSystemService("window"), (DisplayManager) getSystemService("display"));
            overlay = perfHudManager;
            // A new manager should have no GL thread yet; if it does, the thread is only logged
            // and then replaced.
            if (perfHudManager.glThread != null) {
                Log.e("PerformanceOverlay", "GLThread is not null");
            }
            PerfHudRenderer perfHudRenderer = perfHudManager.renderer;
            CompositorGlThread compositorGlThread = new CompositorGlThread("PerformanceOverlay", perfHudRenderer);
            perfHudManager.glThread = compositorGlThread;
            Log.i("PerformanceOverlay", "Performance Overlay started.");
            // The EGL factory asks for a priority context and GLES client version 3; the config
            // chooser and context factory are set before start() so the thread uses them when it
            // creates its context.
            EglFactory eglFactory = new EglFactory();
            eglFactory.setUsePriorityContext(true);
            eglFactory.setEGLContextClientVersion(3);
            perfHudManager.glThread.setEglConfigChooser(new MutableEglConfigChooser());
            perfHudManager.glThread.setEglContextFactory(eglFactory);
            perfHudManager.glThread.start();
            perfHudManager.glThread.resumeRendering();
        }
        return this.binder;
    }

    /**
     * Tears down in the order native object, GL thread, display listener, so the renderer stops
     * using the native API before its thread exits.
     */
    public final boolean onUnbind(Intent intent) {
        if (this.started) {
            this.started = false;
            PerfHudManager perfHudManager = overlay;
            PerfHudRenderer perfHudRenderer = perfHudManager.renderer;
            // Holding the renderer's lock keeps the destroy and the clearing of nativeApi from
            // interleaving with other code synchronized on that lock.
            synchronized (perfHudRenderer.lock) {
                PerfHudApi nativeApi = perfHudRenderer.nativeApi;
                if (nativeApi != null) {
                    long nativeHandle = ((NativePerfHudApiImpl) nativeApi).handle;
                    if (nativeHandle != 0) {
                        ((NativePerfHudApiImpl) nativeApi).nativeDestroy(nativeHandle);
                        ((NativePerfHudApiImpl) nativeApi).handle = 0;
                    }
                    // Pausing the renderer and dropping nativeApi happen even if the handle was
                    // already zero.
                    perfHudRenderer.nativeApi = null;
                    perfHudRenderer.paused = true;
                }
            }
            CompositorGlThread compositorGlThread = perfHudManager.glThread;
            if (compositorGlThread != null) {
                compositorGlThread.quit();
                perfHudManager.glThread = null;
            }
            perfHudManager.displayManager.unregisterDisplayListener(perfHudManager.displayListener);
            overlay = null;
            this.started = false;
            // Returning false tells Android not to call onRebind; when nothing was started the
            // method returns true instead.
            return false;
        }
        return true;
    }
}
