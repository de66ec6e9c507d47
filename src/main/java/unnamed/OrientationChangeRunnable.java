/*
 * Queued onto the GL thread after an orientation change, to tell the renderer whether the overlay
 * is now portrait.
 */
package unnamed;

final class OrientationChangeRunnable implements Runnable {
    @Override
    public final void run() {
        this.overlay.uiElementRenderer.setPortrait(this.overlay.isPortrait());
    }

    private OverlayView overlay;

    OrientationChangeRunnable(OverlayView overlay) {
        this.overlay = overlay;
    }
}
