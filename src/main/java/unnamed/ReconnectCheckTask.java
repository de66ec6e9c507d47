/*
 * After the emulator link drops, calls onStopped to arm a reconnect only in state 1 with an
 * emulator client.
 */
package unnamed;

final class ReconnectCheckTask implements Runnable {
    private ControllerManager manager;

    ReconnectCheckTask(ControllerManager manager) {
        this.manager = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.manager.state == 1 && this.manager.emulatorClient != null) {
            this.manager.onStopped();
        }
    }
}
