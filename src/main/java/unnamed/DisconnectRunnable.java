/*
 * When run, reports to the owner's controller a connection-state change with arguments 0 and 2.
 */
package unnamed;

final class DisconnectRunnable implements Runnable {
    private final VrGattCallback owner;

    public DisconnectRunnable(VrGattCallback owner1) {
        owner = owner1;
    }

    @Override
    public final void run() {
        owner.controller.onConnectionStateChanged(0, 2);
    }
}
