/*
 * Reports and clears the stuck and unstuck durations collected in AxisTracker. Under the
 * stuckTimes lock it walks the axes array, pairing slot i of stuckTimes and unstuckTimes with
 * axes[i], and calls reportStuckState for each nonzero total. It then zeroes all six slots.
 * Afterwards it sets core-services flag 2 to whether any axis had stuck time in this pass.
 */
package unnamed;

import android.util.Log;

import java.util.UUID;

final class StuckAxisRunnable implements Runnable {
    final AxisTracker state;
    public StuckAxisRunnable(AxisTracker state) {
        this.state = state;
    }


    @Override
    public final void run() {

        AxisTracker state = this.state;
        boolean reportStuck;
        Object lock = state.stuckTimes;
        synchronized (lock) {
            int[] axes = state.axes;
            int index = 0;
            reportStuck = false;

            for (int axis : axes) {
                long millis;
                int axisNumber;
                // Both branches can run for one axis in the same pass if both totals grew, and the
                // stuck report comes first.
                if (state.stuckTimes[index] > 0L) {
                    if (FeatureFlags2.logAxisEvents) {
                        // The logged number is axes[i] minus one, so the axes value 3 is logged as
                        // axis 2.
                        axisNumber = axis - 1;
                        if (axis == 0) {
                            throw null;
                        }

                        millis = state.stuckTimes[index];
                        Log.e("VrCtl.PaprikaController", new StringBuilder(65).append("Axis ").append(axisNumber).append(" is stuck, was unstuck for ").append(millis).append("ms").toString());
                    }

                    GattController controller = state.controller;
                    millis = state.stuckTimes[index];

                    controller.reportStuckState(axis, true, millis);
                    reportStuck = true;
                }

                if (state.unstuckTimes[index] > 0L) {
                    if (FeatureFlags2.logAxisEvents) {
                        axisNumber = axis - 1;

                        if (axis == 0) {
                            throw null;
                        }

                        millis = state.unstuckTimes[index];
                        Log.e("VrCtl.PaprikaController", new StringBuilder(65).append("Axis ").append(axisNumber).append(" is unstuck, was stuck for ").append(millis).append("ms").toString());
                    }

                    GattController controller = state.controller;
                    millis = state.unstuckTimes[index];

                    controller.reportStuckState(axis, false, millis);
                }

                ++index;
            }

            // Clearing inside the lock means onButtonEvent increments wait and count toward the
            // next pass.
            state.stuckTimes[2] = 0L;
            state.stuckTimes[1] = 0L;
            state.stuckTimes[0] = 0L;
            state.unstuckTimes[2] = 0L;
            state.unstuckTimes[1] = 0L;
            state.unstuckTimes[0] = 0L;
        }

        PaprikaController controller_ = this.state.controller;
        UUID id = PaprikaController.SERVICE_UUID;

        // This runs outside the lock and reflects only this pass, so a pass with only unstuck time
        // sets the flag false.
        controller_.coreServices.setFlag(2, reportStuck);
    }
}
