/*
 * Owns a VrGLSurfaceView and, after setup, a VrAppRenderer. setup must run first: it sets the
 * view's EGL client version and config, builds the renderer and attaches it, and a second call
 * throws. Key and destroy callbacks are passed to the view's queueEvent as runnables, while onStop
 * changes the renderer directly on the calling thread. Those four throw IllegalStateException
 * until setup has run; onPause and onResume only forward to the view.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;

import com.google.vr.gvr.platform.android.VrAppRenderer;
import com.google.vr.ndk.base.GvrApi;
import com.google.vr.ndk.base.GvrLayout;

import java.lang.reflect.Field;

public final class VrAppController implements VrActivityCallbacks {
    public static final String TAG = VrAppController.class.getSimpleName();
    public volatile VrAppRenderer renderer;
    public final VrGLSurfaceView surfaceView;
    public boolean touchPressed;
    private volatile GvrApi gvrApi;

    public VrAppController(Context context) {
        this.surfaceView = new VrGLSurfaceView(context);
    }

    /**
     * A non-null renderer marks setup as done. The field is volatile, so callers on other threads
     * see the renderer once setup assigns it.
     */
    public final void ensureStarted() {
        if (this.renderer == null) {
            throw new IllegalStateException("startVrApp must be called before any other methods.");
        }
    }

    @Override
    public final void onKeyUp(int i, KeyEvent keyEvent) {
        ensureStarted();
        this.surfaceView.queueEvent(new KeyDownRunnable(this, i, keyEvent));
    }

    @Override
    public final void onKeyDown(int i, KeyEvent keyEvent) {
        ensureStarted();
        this.surfaceView.queueEvent(new KeyUpRunnable(this, i, keyEvent));
    }

    @Override
    public final void onDestroy() {
        ensureStarted();
        this.surfaceView.queueEvent(new LowMemoryRunnable(this));
    }

    @Override
    public final void onPause() {
        this.surfaceView.onPause();
    }

    @Override
    public final void onResume() {
        this.surfaceView.onResume();
    }

    @Override
    public final void onStop() {
        ensureStarted();
        VrAppRenderer vrAppRenderer = this.renderer;
        // Unlike the key and destroy callbacks, this runs on the caller's thread instead of being
        // queued.
        vrAppRenderer.d = true;
        vrAppRenderer.a.setTransitionViewEnabled(true);
    }

    @Override
    public final void setup(FrameTimer frameTimer, GvrLayout gvrLayout) {
        if (this.renderer != null) {
            throw new RuntimeException("VR app already started");
        }
        // The EGL client version passed to the view is whatever frameTimer.getFrameCount()
        // returns.
        this.surfaceView.setEGLContextClientVersion(frameTimer.getFrameCount());
        boolean emulator = false;
        try {
            // The emulator check result (or its failure) is cached after the first attempt.
            if (IsEmulator.cachedResult != null) {
                emulator = IsEmulator.cachedResult;
            } else {
                if (IsEmulator.cachedError != null) {
                    throw IsEmulator.cachedError;
                }
                try {
                    int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
                    // From SDK 8 onward, Build.HARDWARE is read by reflection; "goldfish" or
                    // "ranchu" counts as an emulator. Older SDKs check the product name instead.
                    if (sdkVersion >= 8) {
                        Class<?> buildClass = Class.forName("android.os.Build");
                        Field field = buildClass.getField("HARDWARE");
                        field.setAccessible(true);
                        String hardware = (String) field.get(buildClass);
                        IsEmulator.cachedResult = "goldfish".equals(hardware) || "ranchu".equals(hardware);
                    } else {
                        IsEmulator.cachedResult = "sdk".equals(Build.PRODUCT) || "google_sdk".equals(Build.PRODUCT);
                    }
                } catch (Exception e) {
                    IsEmulator.cachedError = e;
                    throw e;
                }
                emulator = IsEmulator.cachedResult;
            }
        } catch (Exception e) {
            Log.w("IsEmulator", "Could not determine if emulator.  Assuming false.", e);
        }
        // Arguments are red, green, blue, alpha, depth and stencil sizes. Emulators get 8-bit RGBA
        // with 16-bit depth and 8-bit stencil; devices get 8-bit RGB with no alpha, depth or
        // stencil.
        if (emulator) {
            this.surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 8);
        } else {
            this.surfaceView.setEGLConfigChooser(8, 8, 8, 0, 0, 0);
        }
        // Keeping the EGL context across onPause and onResume avoids rebuilding GL state when the
        // view resumes.
        this.surfaceView.setPreserveEGLContextOnPause(true);
        this.gvrApi = gvrLayout.getGvrApi();
        this.renderer = new VrAppRenderer(frameTimer, gvrLayout);
        this.surfaceView.renderer = this.renderer;
        this.surfaceView.setRenderer(this.renderer);
        // Swap mode 2 is set only when the GvrApi reports async reprojection; otherwise the view
        // keeps its default mode.
        if (this.gvrApi.getAsyncReprojectionEnabled()) {
            this.surfaceView.setSwapMode(2);
        }
    }

    @Override
    public final VrGLSurfaceView getViewerState() {
        return this.surfaceView;
    }
}
