/*
 * GL-thread renderer that owns the native compositor instance, identified by a long handle (0
 * means none), and a UI Surface onto which prebuilt bitmaps are drawn. onGlContextReady replaces
 * any previous native instance with one configured from settings, and onDrawFrame then forwards
 * each frame to it. destroyNativeRenderer frees the instance under the compositor's lock. The task
 * classes check the handle before calling native methods, and drawUiLayer composes the captured
 * fade, overlay, screenshot and logo bitmaps into the surface according to a layout name.
 */
package unnamed;

import android.app.ActivityManager;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import com.google.vr.sdk.proto.Preferences$FrameReuseMonitoringParams;
import com.google.vr.sdk.proto.Preferences$SafetyCylinderParams;
import com.google.vr.vrcore.compositor.VrCoreCompositor;

import javax.microedition.khronos.opengles.GL10;

public final class CompositorRenderer implements GlRenderer {
    public final VrCoreCompositor compositor;
    public long nativeHandle;
    public Surface uiSurface;
    /**
     * App pid held until a native instance exists; -1 means none is pending.
     */
    public int pendingAppPid;

    public CompositorRenderer(VrCoreCompositor compositor) {
        this.compositor = compositor;
        this.nativeHandle = 0L;
        this.uiSurface = null;
        this.pendingAppPid = -1;
    }

    /**
     * Runs under compositor.lock and wakes every thread waiting on that lock once the handle is 0.
     * A repeated call finds handle 0 and a null surface, so it only notifies.
     */
    public final void destroyNativeRenderer() {
        synchronized (this.compositor.lock) {
            if (this.nativeHandle != 0) {
                this.compositor.nativeDestroy(this.nativeHandle);
            }
            this.nativeHandle = 0L;
            this.compositor.lock.notifyAll();
            if (this.uiSurface != null) {
                this.uiSurface.release();
                this.uiSurface = null;
            }
        }
    }

    /**
     * Clears the surface, then draws bitmaps for the given layout at the given alpha. An unknown
     * layout leaves only the cleared surface, and a null layoutName makes the switch throw
     * NullPointerException. When uiSurface is null it logs an error and draws nothing.
     */
    public final void drawUiLayer(String layoutName, int alpha) {
        String layoutName2 = layoutName;
        int alpha2 = alpha;
        if (this.uiSurface != null) {
            Canvas lockHardwareCanvas = this.uiSurface.lockHardwareCanvas();
            // Transparent clear so no pixels from the previous post remain.
            lockHardwareCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            int width = lockHardwareCanvas.getWidth();
            int height = lockHardwareCanvas.getHeight();
            if (this.compositor.debugEnabled) {
                // With debugEnabled set, tints the whole layer translucent red to show its bounds.
                lockHardwareCanvas.drawARGB(150, 255, 0, 0);
            }
            Paint paint = new Paint();
            paint.setAlpha(alpha2);
            // The fade bitmap keeps its own size and is anchored to the top-right corner.
            Rect rect = new Rect(width - this.compositor.fadeBitmap.getWidth(), 0, width, this.compositor.fadeBitmap.getHeight());
            Matrix matrix = new Matrix();
            // The overlay turns 90 degrees about its centre, then moves to the bottom-right
            // corner; the centre uses integer halves, so a 101-pixel width pivots at 50.
            matrix.postRotate(90.0f, (float) (this.compositor.overlayBitmap.getWidth() / 2), (float) (this.compositor.overlayBitmap.getHeight() / 2));
            matrix.postTranslate((float) (width - this.compositor.overlayBitmap.getWidth()), (float) (height - this.compositor.overlayBitmap.getHeight()));
            Matrix matrix2 = new Matrix();
            // Rotating -90 degrees about the origin maps (x, y) to (y, -x), which places the
            // screenshot above the top edge. The translate then drops it so its bottom edge sits
            // at mid-height; for example, a 200-pixel-wide bitmap on a 1440-high canvas spans y
            // 520 to 720.
            matrix2.postRotate(-90.0f, 0.0f, 0.0f);
            float f = (float) (height / 2);
            matrix2.postTranslate(0.0f, f);
            Matrix matrix3 = new Matrix();
            // The logo turns 90 degrees about its top centre and is shifted so that point lands at
            // x = width minus half its width, y = height / 2.
            matrix3.postRotate(90.0f, (float) (this.compositor.logoBitmap.getWidth() / 2), 0.0f);
            matrix3.postTranslate((float) (width - (this.compositor.logoBitmap.getWidth() / 2)), f);
            switch (layoutName2) {
                case "REGULAR_LAYOUT":
                    lockHardwareCanvas.drawBitmap(this.compositor.fadeBitmap, null, rect, paint);
                    lockHardwareCanvas.drawBitmap(this.compositor.overlayBitmap, matrix, paint);
                    lockHardwareCanvas.drawBitmap(this.compositor.screenshotBitmap, matrix2, paint);
                    break;
                case "HIDE_GEAR_BUTTON":
                    lockHardwareCanvas.drawBitmap(this.compositor.fadeBitmap, null, rect, paint);
                    lockHardwareCanvas.drawBitmap(this.compositor.screenshotBitmap, matrix2, paint);
                    break;
                case "ONLY_ESCAPE_TEXT":
                    // The escape logo ignores the requested alpha and is drawn fully opaque, and
                    // only when escapeTextEnabled is set.
                    if (this.compositor.escapeTextEnabled) {
                        paint.setAlpha(255);
                        lockHardwareCanvas.drawBitmap(this.compositor.logoBitmap, matrix3, paint);
                    }
                    break;
                default:
                    break;
            }
            // Posting the canvas also releases its lock, so the lockHardwareCanvas call above
            // needs this call to pair with it.
            this.uiSurface.unlockCanvasAndPost(lockHardwareCanvas);
            return;
        }
        Log.e("VrCoreCompositor", "Ui Layer Surface is null. Draw ui layer fails.");
    }

    /**
     * Mode 2 out-fade with zero duration in opaque black; endEffects true cancels any pending
     * fade-in timeout rather than arming one.
     */
    public final void fadeOutDirect() {
        this.compositor.surfaceHolder.applyFade(2, 0, 0xFF000000, "Compositor direct fade", CompositorFadeManager.FADE_IN_TIMEOUT_MILLIS, true);
    }

    @Override
    public final void onDrawFrame(GL10 gl10) {
        // Without a native instance, sleeps about one 60 Hz frame (16 ms) so the render loop does
        // not spin. An interrupt is only logged, and the thread's interrupt status stays cleared.
        if (this.nativeHandle == 0) {
            if (gl10 != null) {
                Log.w("VrCoreCompositor", "onDrawFrame() called with no renderer, sleeping to limit CPU usage");
            }
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                Log.e("VrCoreCompositor", "sleep in onDrawFrame() was interrupted");
            }
        } else {
            this.compositor.nativeOnDrawFrame(this.nativeHandle);
        }
    }

    /**
     * On each new GL context: marks this thread as the persistent VR thread, drops any old native
     * instance, builds a new one from settings, hands it the pending pids, fades out and requests
     * a render. Reflection failures are logged and setup continues.
     */
    @Override
    public final void onGlContextReady() {
        byte[] bArr;
        Log.i("VrCoreCompositor", "onGLContextReady");
        VrCoreCompositor vrCoreCompositor = this.compositor;
        int myTid = android.os.Process.myTid();
        int i = Build.VERSION.SDK_INT;
        ActivityManager activityManager = (ActivityManager) vrCoreCompositor.context.getSystemService("activity");
        // setPersistentVrThread is not part of the public API, so it is looked up reflectively.
        try {
            ActivityManager.class.getDeclaredMethod("setPersistentVrThread", int.class).invoke(activityManager, myTid);
        } catch (NoSuchMethodException e) {
            Log.e("VrCoreCompositor", "Unable to find setPersistentVrThread on ActivityManager: " + String.valueOf(e.getCause()));
        } catch (Exception e2) {
            Log.e("VrCoreCompositor", "Unable to invoke setPersistentVrThread on ActivityManager: " + String.valueOf(e2.getCause()));
        }
        // Freeing first keeps an earlier instance from leaking when the context is recreated,
        // since nativeHandle is overwritten below.
        destroyNativeRenderer();
        Preferences$SafetyCylinderParams safetyParams = vrCoreCompositor.vrSettings.getSafetyCylinderParams();
        // The stored bytes are parsed and then reserialised, so unreadable data is logged and
        // passed on as null rather than forwarded raw.
        byte[] frameReuseBytes = vrCoreCompositor.vrSettings.getSettingsStore().resolver.getBytes("serialized_frame_reuse_monitoring");
        Preferences$FrameReuseMonitoringParams frameReuseParams = null;
        if (frameReuseBytes != null) {
            try {
                frameReuseParams = Preferences$FrameReuseMonitoringParams.parseFrom(frameReuseBytes, ExtensionRegistryLite.getEmptyRegistry());
            } catch (InvalidProtoException e3) {
                Log.e("GConfigManager", "Failed to parse FrameReuseMonitoringParams proto: " + String.valueOf(e3));
            }
        }
        // Safety parameters reach native code only when their graphics flag is on; otherwise null
        // is passed.
        byte[] safetyBytes = safetyParams != null && safetyParams.getGraphicsEnabled() ? safetyParams.toByteArray() : null;
        if (frameReuseParams != null) {
            bArr = frameReuseParams.toByteArray();
        } else {
            bArr = null;
        }
        boolean hasFirstFrame = vrCoreCompositor.hasFirstFrame;
        CompositorGlThread glThread = vrCoreCompositor.renderHandler;
        boolean protectedContext;
        // protectedContext is guarded by the GL thread's lock, so it is read under that lock.
        synchronized (glThread.lock) {
            protectedContext = glThread.protectedContext;
        }
        this.nativeHandle = vrCoreCompositor.nativeCreate(safetyBytes, bArr, hasFirstFrame, protectedContext);
        vrCoreCompositor.nativeOnGlContextReady(this.nativeHandle);
        vrCoreCompositor.nativeSetSysUiPid(this.nativeHandle, vrCoreCompositor.vrSettings.getSysUiPid());
        // A pid recorded before the instance existed is delivered now, then cleared to -1.
        vrCoreCompositor.nativeSetCurrentAppPid(this.nativeHandle, this.pendingAppPid);
        this.pendingAppPid = -1;
        fadeOutDirect();
        // Sends message 4 to the compositor's main handler.
        postRenderMessage();
    }

    public final void postRenderMessage() {
        Message.obtain(this.compositor.mainHandler, 4).sendToTarget();
    }
}
