/*
 * Takes the pending animate element out of its slot under the lock and animates it. If the slot
 * was empty, it hides the overlay, but only when nothing else is in progress.
 */
package unnamed;

final class PendingAnimationRunnable implements Runnable {
    @Override
    public final void run() {
        OverlayElement element;
        synchronized (this.overlay.elementLock) {
            element = this.overlay.pendingAnimateElementUnsafe;
            this.overlay.pendingAnimateElementUnsafe = null;
        }

        if (element != null) {
            this.overlay.animateElement(element);
        } else {
            this.overlay.hideIfIdle();
        }
    }

    private OverlayView overlay;

    PendingAnimationRunnable(OverlayView overlay) {
        this.overlay = overlay;
    }
}
