package unnamed;

import com.google.vr.vrcore.compositor.VrCoreCompositor;

/**
 * GL-thread task: hands the system UI process's pid (-1 when it is gone), as stored in the
 * settings, to the native renderer. A renderer created later reads the setting itself.
 */
public final class DisplayStateTask implements Runnable {
    private final VrCoreCompositor compositor;
    private final int sysUiPid;

    public DisplayStateTask(VrCoreCompositor compositor, int sysUiPid) {
        this.compositor = compositor;
        this.sysUiPid = sysUiPid;
    }

    @Override
    public final void run() {
        CompositorRenderer renderer = this.compositor.uiLayer;
        if (renderer.nativeHandle != 0) {
            this.compositor.nativeSetSysUiPid(renderer.nativeHandle, this.sysUiPid);
        }
    }
}
