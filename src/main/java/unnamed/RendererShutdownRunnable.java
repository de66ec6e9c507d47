/*
 * Shuts down the renderer and then counts down a latch, so a thread waiting on the latch blocks
 * until shutdown returns.
 */
package unnamed;

import com.google.vr.gvr.platform.android.VrAppRenderer;

import java.util.concurrent.CountDownLatch;

final class RendererShutdownRunnable implements Runnable {
    final CountDownLatch doneLatch;
    final VrAppRenderer renderer;

    public RendererShutdownRunnable(VrAppRenderer vrAppRenderer, CountDownLatch countDownLatch) {
        this.renderer = vrAppRenderer;
        this.doneLatch = countDownLatch;
    }

    @Override
    public final void run() {
        this.renderer.shutdown();
        // Runs only after shutdown returns normally; if shutdown throws, the latch is not counted
        // down.
        this.doneLatch.countDown();
    }
}
