/*
 * Runs renderer.b() on the view's event queue, then counts down the latch that
 * onDetachedFromWindow waits on for up to 2 seconds.
 */
package unnamed;

import com.google.vr.gvr.platform.android.VrAppRenderer;

import java.util.concurrent.CountDownLatch;

final class ShutdownTask implements Runnable {
  private VrAppRenderer renderer;
  private CountDownLatch latch;

  ShutdownTask(VrAppRenderer renderer, CountDownLatch latch) {
    this.renderer = renderer;
    this.latch = latch;
  }

  @Override
  public final void run() {
    this.renderer.b();
    this.latch.countDown();
  }
}
