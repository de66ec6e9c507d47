/*
 * Timeout for a Bluetooth reset: if the pair helper is still in state 1 when it fires, it reports
 * error 102; otherwise it does nothing.
 */
package unnamed;

import android.util.Log;

final class BluetoothResetTimeoutTask implements Runnable {
    final ControllerPairHelper pairHelper;

    public BluetoothResetTimeoutTask(ControllerPairHelper controllerPairHelper) {
        this.pairHelper = controllerPairHelper;
    }

    @Override
    public final void run() {
        if (this.pairHelper.state == 1) {
            Log.e("VrCtl.PairHelper", "Resetting Bluetooth timed out");
            this.pairHelper.handleError(102);
        }
    }
}
