package unnamed;

final class ConnectTask implements Runnable {
    private ControllerManager manager;

    ConnectTask(ControllerManager manager) {
        this.manager = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Runs once the emulator socket connects. From state 0 it sends 7065 and passes through
        // state 1. In either state only an emulator client counts.
        if (this.manager.state == 0 && this.manager.emulatorClient != null) {
            this.manager.sendStatus(7065);
            this.manager.scheduleReconnect();
            this.manager.onStarted(null, null);
        } else if (this.manager.state == 1 && this.manager.emulatorClient != null) {
            this.manager.onStarted(null, null);
        }
    }
}
