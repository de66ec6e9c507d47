/*
 * When run, reports a connection-state change with the stored status and 0, restarts connecting
 * through startConnecting2(true), and logs the controller's connected flag.
 */
package unnamed;

import android.util.Log;

final class ReconnectRunnable implements Runnable {
    private final VrGattCallback owner;
    private final int status;

    public ReconnectRunnable(VrGattCallback owner1, int status) {
        owner = owner1;
        this.status = status;
    }

    @Override
    public final void run() {
        owner.controller.onConnectionStateChanged(status, 0);
        owner.controller.startConnecting2(true);
        // Read after startConnecting2, so the log shows the flag as it stands after the restart
        // call.
        boolean wasConnected = owner.controller.connected;
        StringBuilder stringbuilder = new StringBuilder(67);
        stringbuilder.append("Controller reconnecting with startConnecting(): wasConnected: ")
                .append(wasConnected);
        Log.w("VrCtl.GattController", stringbuilder.toString());
    }
}
