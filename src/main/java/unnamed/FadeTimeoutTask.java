/*
 * Fires when an out-fade gets no fade-in within its timeout. It clears fadeHeld and fades back in
 * over 350 ms in black; because this is mode 1, it arms no new timeout.
 */
package unnamed;

import android.util.Log;

final class FadeTimeoutTask implements Runnable {
    private final CompositorFadeManager manager;

    @Override
    public final void run() {
        CompositorFadeManager compositorFadeManager = this.manager;
        Log.w("VrCoreCompositorFadeManager", "Timed out waiting for fade-in signal, forcing immediate fade-in.");
        compositorFadeManager.fadeHeld = false;
        compositorFadeManager.startFade(1, 350, 0xFF000000, "Timeout");
    }

    public FadeTimeoutTask(CompositorFadeManager compositorFadeManager) {
        this.manager = compositorFadeManager;
    }
}
