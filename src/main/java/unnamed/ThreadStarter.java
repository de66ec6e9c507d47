/*
 * Starts the given emulator networking thread on behalf of the client.
 */
package unnamed;

class ThreadStarter {
    ThreadStarter() {
    }

    public void startThread(ControllerEmulatorThread thread) {
        thread.start();
    }
}
