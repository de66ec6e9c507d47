package unnamed;

/**
 * Posted once the firmware transfer completes; asks the controller to reboot, passing the
 * configured post-reboot sleep.
 */
final class CompleteUpdateTask implements Runnable {
    private final FirmwareUpdater updater;

    public CompleteUpdateTask(FirmwareUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void run() {
        FirmwareUpdater updater = this.updater;
        updater.controller.reboot(updater.vrCoreApp.getAppComponent().getControllerOtaPostRebootSleepMillis());
    }
}
