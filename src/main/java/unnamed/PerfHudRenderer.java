/*
 * GL renderer for the performance HUD. Each unpaused frame is counted under lock. Once the
 * manager's hudActive flag is set and at least requiredFrames frames have passed, the first such
 * frame sizes the HUD from the display, creates the native HUD if needed and initialises it; later
 * frames only draw. onGlContextReady restarts the count and forces this initialisation again.
 */
package unnamed;

import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.vr.vrcore.compositor.performance.NativePerfHudApiImpl;

import javax.microedition.khronos.opengles.GL10;

public final class PerfHudRenderer implements GlRenderer {
    /**
     * While true, frames are neither drawn nor counted.
     */
    public boolean paused;
    private boolean hudInitialized;
    private int frameCount;
    public PerfHudApi nativeApi;
    private final WindowManager windowManager;
    private final PerfHudMatrixManager layoutHelper;
    final PerfHudManager manager;
    public final Object lock;

    public PerfHudRenderer(PerfHudManager manager, PerfHudApi nativeApi, WindowManager windowManager, PerfHudMatrixManager layoutHelper) {
        this.manager = manager;
        this.lock = new Object();
        this.paused = false;
        this.hudInitialized = false;
        this.frameCount = 0;
        this.nativeApi = nativeApi;
        this.windowManager = windowManager;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public final void onDrawFrame(GL10 gl10) {
        boolean upsideDown;
        synchronized (this.lock) {
            if (!this.paused) {
                // Falls back to activating the HUD once timeoutMillis (5000 ms) have passed since
                // onGlContextReady.
                if (!this.manager.hudActive && SystemClock.elapsedRealtime() - this.manager.lastStartMillis >= this.manager.timeoutMillis) {
                    this.manager.hudActive = true;
                }
                if (this.manager.hudActive && this.frameCount >= this.manager.requiredFrames) {
                    if (!this.hudInitialized) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        Display defaultDisplay = this.windowManager.getDefaultDisplay();
                        defaultDisplay.getRealMetrics(displayMetrics);
                        int i = displayMetrics.widthPixels;
                        int i2 = displayMetrics.heightPixels;
                        int rotation = defaultDisplay.getRotation();
                        // Rotation 1 or 3 clears the flag and swaps the dimensions: a 2560x1440
                        // real size gives a 1440x2560 HUD with mode 2. Rotation 0 with 1440x2560
                        // keeps the dimensions and uses mode 1.
                        if (rotation == 1 || rotation == 3) {
                            upsideDown = false;
                        } else {
                            upsideDown = true;
                        }
                        boolean z = upsideDown;
                        int hudWidth = z ? i : i2;
                        int hudHeight = z ? i2 : i;
                        this.layoutHelper.updateMatrices(hudWidth, hudHeight, z ? 1 : 2, true);
                        NativePerfHudApiImpl initApi = (NativePerfHudApiImpl) this.nativeApi;
                        long initHandle = initApi.handle;
                        // The native HUD is created lazily and reused across contexts; only its GL
                        // setup is redone.
                        if (initHandle == 0) {
                            initHandle = initApi.nativeCreate();
                            initApi.handle = initHandle;
                        }
                        initApi.nativeOnGlContextReady(initHandle, hudWidth, hudHeight, z, this.layoutHelper.leftEyeMatrix, this.layoutHelper.rightEyeMatrix);
                        this.hudInitialized = true;
                    }
                    NativePerfHudApiImpl drawApi = (NativePerfHudApiImpl) this.nativeApi;
                    long drawHandle = drawApi.handle;
                    if (drawHandle != 0) {
                        drawApi.nativeOnDrawFrame(drawHandle);
                    }
                }
                // Frames are counted even before the HUD is active, so the frame threshold can
                // already be met when activation happens.
                this.frameCount++;
            }
        }
    }

    @Override
    public final void onGlContextReady() {
        // Restarts the activation timer and the frame count for the new context.
        this.manager.lastStartMillis = SystemClock.elapsedRealtime();
        this.frameCount = 0;
        this.hudInitialized = false;
    }
}
