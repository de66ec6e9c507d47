/*
 * Posted by the constructor so the first connect runs on the manager's worker thread.
 */
package unnamed;

final class StartupTask implements Runnable {
    private ControllerManager manager;

    StartupTask(ControllerManager manager) {
        this.manager = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.manager.connect();
    }
}
