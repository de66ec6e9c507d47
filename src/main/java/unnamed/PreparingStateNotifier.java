/*
 * Posted when the device disconnects. Only while the machine is still preparing (state 0) does it
 * notify the callback with 2; in any other state it does nothing.
 */
package unnamed;

final class PreparingStateNotifier implements Runnable {
    private final ActiveControllerStateMachine machine;

    public PreparingStateNotifier(ActiveControllerStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public final void run() {
        ActiveControllerStateMachine machine = this.machine;
        if (machine.state == 0) {
            machine.callback.onControllerConnected(machine.controllerId, 2, null);
        }
    }
}
