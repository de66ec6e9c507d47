/*
 * Drops both bitmap references held by a TimerIconRenderer so they can be collected; render posts
 * it with a delay.
 */
package unnamed;

final class BitmapReleaser implements Runnable {
    final TimerIconRenderer renderer;

    public BitmapReleaser(TimerIconRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        renderer.renderedBitmap = null;
        renderer.cachedBitmap = null;
    }
}
