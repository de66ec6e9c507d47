package unnamed;

/**
 * Runs when the exit timeout ends and finishes the exit flow if the device is already turned.
 */
final class ExitTimeoutRunnable implements Runnable {

    private OrientationExitListener exitListener;

    ExitTimeoutRunnable(OrientationExitListener exitListener) {
        this.exitListener = exitListener;
    }

    @Override
    public final void run() {
        // Covers a device turned before the deadline that sends no later orientation event.
        if (exitListener.isUpsideDown) {
            exitListener.finishExitFlow(true);
        }
    }
}
