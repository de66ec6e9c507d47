/*
 * Runs when no connection arrives before the timeout. Unless the machine is disposed, it moves it
 * to the error state, logs a not-found error and reports how long the controller has been
 * disconnected. It then tears the device down and schedules a new restart in 5 seconds.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

final class ReconnectTimeoutTask implements Runnable {
    private final ActiveControllerStateMachine machine;

    public ReconnectTimeoutTask(ActiveControllerStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public final void run() {
        ActiveControllerStateMachine machine = this.machine;
        machine.checkWorkerThread();
        if (machine.state == 3) {
            Log.i("VrCtl.StateMachine", "Already disposed, ignoring connection timeout.");
            return;
        }

        String controllerId = machine.controllerId;
        Log.e("VrCtl.StateMachine", new StringBuilder(String.valueOf(controllerId).length() + 50).append("Controller ").append(controllerId).append(" experienced error: ERROR_NO_CONTROLLER").toString());
        machine.setState(2);
        // CONTROLLER_NOT_FOUND falls under the once-only rule, so only the first timeout logs it.
        machine.reportErrorEvent(DaydreamEventType.VRCORE_CONTROLLER_ERROR, CaptureError.CONTROLLER_NOT_FOUND);

        // Example: a loss at 40000 ms with the timeout firing at 70000 ms reports 30000. If no
        // loss was recorded, it reports 0.
        long lostConnectionTime = machine.lostConnectionTime != 0 ? SystemClock.elapsedRealtime() - machine.lostConnectionTime : 0;
        machine.callback.onTimestamp(machine.controllerId, lostConnectionTime);

        machine.tearDownDevice();
        // Posted after tearDownDevice, so that method's cancelAll cannot drop this retry.
        machine.worker.postDelayed(() -> {
            machine.restart();
        }, 5000L);
    }
}
