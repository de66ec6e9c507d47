/*
 * Runs on the updater's handler to start the controller update, with the updater receiving the
 * callbacks.
 */
package unnamed;

final class StartUpdateTask implements Runnable {
    private final FirmwareUpdater updater;

    public StartUpdateTask(FirmwareUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void run() {
        FirmwareUpdater updater = this.updater;
        updater.controller.startUpdate(updater);
    }
}
