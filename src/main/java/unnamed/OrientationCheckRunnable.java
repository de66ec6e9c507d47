/*
 * Reads the owner's current screen orientation and calls exitForPortrait only when
 * OrientationExitHandler.shouldExitForOrientation returns true for it. Otherwise it does nothing.
 */
package unnamed;

final class OrientationCheckRunnable implements Runnable {
    final OrientationExitHandler owner;

    public OrientationCheckRunnable(OrientationExitHandler orientationExitHandler) {
        this.owner = orientationExitHandler;
    }

    @Override
    public final void run() {
        int orientation = this.owner.orientationDetector.getCurrentScreenOrientation();
        if (OrientationExitHandler.shouldExitForOrientation(orientation)) {
            this.owner.exitForPortrait();
        }
    }
}
