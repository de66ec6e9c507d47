/*
 * Runnable the state machine posts for the VR-off timeout; running it calls handleVrModeTimeout.
 */
package unnamed;

final class VrModeTimeoutTask implements Runnable {
    private DonStateMachine owner;

    VrModeTimeoutTask(DonStateMachine machine) {
        this.owner = machine;
    }

    @Override
    public final void run() {
        this.owner.handleVrModeTimeout();
    }
}
