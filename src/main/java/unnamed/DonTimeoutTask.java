/*
 * Runnable the state machine posts for a paused DON; running it calls handleDonTimeout.
 */
package unnamed;

final class DonTimeoutTask implements Runnable {
    private DonStateMachine owner;

    DonTimeoutTask(DonStateMachine machine) {
        this.owner = machine;
    }

    @Override
    public final void run() {
        this.owner.handleDonTimeout();
    }
}
