/*
 * Completes pairing on the helper's handler once the controller connects, but only if the helper
 * is still in state 4. It passes the controller info to the listener, logs a pairing-success event
 * and stops the device with flags 1. It then clears the helper's controller reference if it is
 * this device, stops pairing, and finally reports result 100.
 */
package unnamed;

final class PairingSuccessTask implements Runnable {
    private final PairingCallbacks connectionHolder;
    private final ControllerDevice deviceCallback;
    private final ControllerInfo pairedDevice;

    public PairingSuccessTask(PairingCallbacks connectionHolder, ControllerInfo pairedDevice, ControllerDevice deviceCallback) {
        this.connectionHolder = connectionHolder;
        this.pairedDevice = pairedDevice;
        this.deviceCallback = deviceCallback;
    }

    @Override
    public final void run() {
        PairingCallbacks connectionHolder = this.connectionHolder;
        ControllerInfo pairedDevice = this.pairedDevice;
        ControllerDevice deviceCallback = this.deviceCallback;

        ControllerPairHelper helper = connectionHolder.pairHelper;
        if (helper.state == 4) {
            helper.callback.onControllerFound(pairedDevice);

            CaptureEventBuilder event = helper.newTimedEvent();
            helper.eventSink.log(DaydreamEventType.VRCORE_CONTROLLER_PAIRING_SUCCESS, event);

            deviceCallback.stop(1);

            // Because controller is cleared before stopPairing runs, stopPairing no longer finds
            // this device there.
            ControllerPairHelper helper2 = connectionHolder.pairHelper;
            if (deviceCallback == helper2.controller) {
                helper2.controller = null;
            }
            helper2.stopPairing();

            helper.callback.onPairingFinished(100);
        }
    }
}
