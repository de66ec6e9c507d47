/*
 * Bonding timeout: if the pair helper is still in state 3 when it fires, it reports error 107;
 * otherwise bonding already ended and it does nothing.
 */
package unnamed;

import android.util.Log;

final class BondingTimeoutTask implements Runnable {
    final ControllerPairHelper pairHelper;

    public BondingTimeoutTask(ControllerPairHelper pairHelper) {
        this.pairHelper = pairHelper;
    }

    @Override
    public final void run() {
        if (pairHelper.state == 3) {
            Log.e("VrCtl.PairHelper", "Controller bonding timed out");
            pairHelper.handleError(107);
        }
    }
}
