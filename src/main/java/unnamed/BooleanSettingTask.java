package unnamed;

import com.google.vr.vrcore.compositor.VrCoreCompositor;

/**
 * Settings listener of the compositor's watched boolean setting: has the native renderer re-read
 * its performance-monitoring setting, on the GL thread.
 */
public final class BooleanSettingTask implements SensorLoggingListener, Runnable {
    private final VrCoreCompositor compositor;

    public BooleanSettingTask(VrCoreCompositor compositor) {
        this.compositor = compositor;
    }

    @Override
    public final void onSettingsChanged() {
        CompositorGlThread glThread = this.compositor.renderHandler;
        if (glThread != null) {
            glThread.post(this);
        }
    }

    @Override
    public final void run() {
        CompositorRenderer renderer = this.compositor.uiLayer;
        if (renderer.nativeHandle != 0) {
            this.compositor.nativeRefreshPerformanceMonitoringSetting(renderer.nativeHandle);
        }
    }
}
