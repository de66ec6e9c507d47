/*
 * Listens to a controller during pairing and reacts only to its connection, by posting a
 * PairingSuccessTask to the helper's handler. The other device callbacks do nothing.
 */
package unnamed;

import android.os.Handler;

final class PairingCallbacks implements DeviceListener {
    final ControllerPairHelper pairHelper;

    public PairingCallbacks(ControllerPairHelper pairHelper) {
        this.pairHelper = pairHelper;
    }

    @Override
    public final void onControllerConnected(ControllerDevice device, ControllerInfo info) {
        ControllerPairHelper helper = this.pairHelper;
        // The handler is read under the helper's lock; when it is null, the connection is dropped
        // and no task is posted.
        synchronized (helper.lock) {
            Handler handler = helper.handler;
            if (handler != null) {
                handler.post(new PairingSuccessTask(this, info, device));
            }
        }
    }

    @Override
    public final void onControllerEvent(ControllerApiStatus event) {

    }

    @Override
    public final void onBatteryLevel(Integer batteryLevel) {
    }

    @Override
    public final void onDisconnected() {
    }

    @Override
    public final void onRawData(byte[] data) {
    }

    @Override
    public final void onUnbound() {
    }
}
