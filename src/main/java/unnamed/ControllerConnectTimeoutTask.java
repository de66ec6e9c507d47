/*
 * Connection timeout: if the pair helper is still in state 4 when it fires, it reports error 109;
 * in any other state it does nothing.
 */
package unnamed;

import android.util.Log;

final class ControllerConnectTimeoutTask implements Runnable {
    final ControllerPairHelper pairHelper;

    public ControllerConnectTimeoutTask(ControllerPairHelper controllerPairHelper) {
        this.pairHelper = controllerPairHelper;
    }

    @Override
    public final void run() {
        if (this.pairHelper.state == 4) {
            Log.e("VrCtl.PairHelper", "Controller connection timed out");
            this.pairHelper.handleError(109);
        }
    }
}
