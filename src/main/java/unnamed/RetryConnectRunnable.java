/*
 * Retries a connection only if the controller's state is still 1 when the retry runs. In any other
 * state it just logs the state and does nothing.
 */
package unnamed;

import android.util.Log;

final class RetryConnectRunnable implements Runnable {
    private final GattController gattController;

    @Override
    public final void run() {
        GattController controller = gattController;
        int state = controller.state;
        if(state != 1) {
            StringBuilder stringbuilder = new StringBuilder(56);
            stringbuilder.append("Not retrying connection, in incorrect state: ").append(state);
            Log.w("VrCtl.GattController", stringbuilder.toString());
        } else {
            Log.i("VrCtl.GattController", "Retrying startConnecting()");
            // true is the same argument ReconnectRunnable passes when it restarts connecting.
            controller.startConnecting2(true);
        }
    }


    public RetryConnectRunnable(GattController gattController1) {
        gattController = gattController1;
    }
}
