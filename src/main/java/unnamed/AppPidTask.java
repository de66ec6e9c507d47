package unnamed;

import com.google.vr.vrcore.compositor.VrCoreCompositor;

/**
 * GL-thread task: hands the current VR app's pid to the native renderer, or keeps it pending
 * until the renderer is created.
 */
public final class AppPidTask implements Runnable {
    private final VrCoreCompositor compositor;
    private final int pid;

    public AppPidTask(VrCoreCompositor compositor, int pid) {
        this.compositor = compositor;
        this.pid = pid;
    }

    @Override
    public final void run() {
        CompositorRenderer renderer = this.compositor.uiLayer;
        if (renderer.nativeHandle != 0) {
            this.compositor.nativeSetCurrentAppPid(renderer.nativeHandle, this.pid);
        } else {
            renderer.pendingAppPid = this.pid;
        }
    }
}
