/*
 * Calls the owner's finishExit with true when run, with no checks of its own.
 */
package unnamed;

final class ResolutionRetryRunnable implements Runnable {
    final OrientationExitHandler owner;

    public ResolutionRetryRunnable(OrientationExitHandler orientationExitHandler) {
        this.owner = orientationExitHandler;
    }

    @Override
    public final void run() {
        this.owner.finishExit(true);
    }
}
