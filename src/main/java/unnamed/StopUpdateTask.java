/*
 * Posted by reset to stop the update controller on the updater's handler thread.
 */
package unnamed;

final class StopUpdateTask implements Runnable {
    private final FirmwareUpdater updater;

    public StopUpdateTask(FirmwareUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void run() {
        this.updater.controller.stop();
    }
}
