/*
 * Runs on the state machine's worker after the device reports it is unbound, and decides whether
 * the loss was intended. An emulator disconnect outside the active state is dropped as spurious.
 * Otherwise a live machine rearms the 30-second connection timeout, notifies the callback with 2,
 * logs a lost-connection error and records when the loss happened. A disposed machine only
 * notifies the callback with 0.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

final class ControllerDisconnectedTask implements Runnable {
    private final ActiveControllerStateMachine machine;

    public ControllerDisconnectedTask(ActiveControllerStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public final void run() {
        ActiveControllerStateMachine machine = this.machine;
        if (machine.isEmulator()) {
            if (machine.state != 1) {
                String stateName = ActiveControllerStateMachine.stateName(machine.state);
                Log.w("VrCtl.StateMachine", stateName.length() == 0 ? new String("Spurious controller emulator disconnection in state ") : "Spurious controller emulator disconnection in state ".concat(stateName));
                return;
            }

            // Lost-connection errors are exempt from the once-only rule, so every emulator
            // disconnect is logged.
            machine.reportErrorEvent(DaydreamEventType.VRCORE_CONTROLLER_EMULATOR_ERROR, CaptureError.CONTROLLER_LOST_CONNECTION);
        }

        if (machine.state != 3) {
            Log.w("VrCtl.StateMachine", "Controller disconnected (unintentional).");
            // Cancelling before posting leaves only one timeout pending. When it fires, it reads
            // the lostConnectionTime set below.
            machine.worker.cancel(machine.connectionTimeout);
            machine.worker.postDelayed(machine.connectionTimeout, 30000L);
            machine.callback.onControllerConnected(machine.controllerId, 2, null);
            if (!machine.isEmulator()) {
                machine.reportErrorEvent(DaydreamEventType.VRCORE_CONTROLLER_ERROR, CaptureError.CONTROLLER_LOST_CONNECTION);
            }
            machine.lostConnectionTime = SystemClock.elapsedRealtime();
        } else {
            Log.i("VrCtl.StateMachine", "Controller disconnected (intentional disposal).");
            machine.callback.onControllerConnected(machine.controllerId, 0, null);
        }

        // Cleared on both non-spurious paths, so later events carry no duration unless one is
        // passed in.
        machine.connectedTime = 0;
    }
}
