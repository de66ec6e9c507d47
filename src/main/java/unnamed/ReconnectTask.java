/*
 * Shared delayed task that rebuilds the connection through connect after asserting it runs on the
 * worker thread.
 */
package unnamed;

final class ReconnectTask implements Runnable {
    private ControllerManager manager;

    ReconnectTask(ControllerManager manager) {
        this.manager = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ControllerManager controllerManager = this.manager;
        controllerManager.checkWorkerThread();
        controllerManager.connect();
    }
}
