/*
 * Holds shared state for the performance HUD. The renderer draws once hudActive is true and after
 * 5 frames; hudActive is set either by display events or by a 5000 ms timeout measured from
 * lastStartMillis. The constructor loads native libraries and registers the display listener, and
 * updateAnalytics forwards analytics bytes to the native HUD.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.WindowManager;

import com.google.vr.vrcore.compositor.performance.NativePerfHudApiImpl;
import com.google.vr.vrcore.library.NativeLibraryLoader;

public final class PerfHudManager {
    public final DisplayManager.DisplayListener displayListener;
    public CompositorGlThread glThread;
    public final DisplayManager displayManager;
    public long lastStartMillis;
    public boolean hudActive;
    public final int requiredFrames;
    public final long timeoutMillis;
    public final PerfHudRenderer renderer;

    public PerfHudManager(Context context, PerfHudApi perfHudApi, PerfHudMatrixManager matrixHelper, WindowManager windowManager, DisplayManager displayManager2) {
        this.displayListener = new DisplayChangeListener(this);
        this.hudActive = false;
        this.requiredFrames = 5;
        this.displayManager = displayManager2;
        // A null handler delivers display callbacks on the constructing thread's looper.
        displayManager2.registerDisplayListener(this.displayListener, null);
        this.timeoutMillis = 5000;
        VrUtils.setProcessName("Compositor");
        NativeLibraryLoader.loadLibraryAndInitNativeState(context);
        this.renderer = new PerfHudRenderer(this, perfHudApi, windowManager, matrixHelper);
    }

    /**
     * Analytics are dropped silently until the native HUD handle exists.
     */
    public final void updateAnalytics(byte[] arrayOfByte) {
        NativePerfHudApiImpl nativePerfHudApiImpl = (NativePerfHudApiImpl) this.renderer.nativeApi;
        long handle = nativePerfHudApiImpl.handle;
        if (handle != 0) {
            nativePerfHudApiImpl.nativeUpdateGvrAnalytics(handle, arrayOfByte);
        }
    }
}
