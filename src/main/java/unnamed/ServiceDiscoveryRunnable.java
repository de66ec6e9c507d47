/*
 * Handles the service discovery result on the controller after checking that the state is 2. A
 * failure reports CONTROLLER_GATT_DISCOVERY_FAILED and retries. Success resets the notification
 * cursor and starts enabling notifications.
 */
package unnamed;

import android.util.Log;

final class ServiceDiscoveryRunnable implements Runnable {
    private final VrGattCallback owner;
    private final int status;

    public ServiceDiscoveryRunnable(VrGattCallback owner1, int status) {
        owner = owner1;
        this.status = status;
    }

    @Override
    public final void run() {
        owner.controller.checkState(new int[]{2});
        if (status != 0) {
            Log.w("VrCtl.GattController", "Service discovery failed.");
            owner.controller.reportError(CaptureError.CONTROLLER_GATT_DISCOVERY_FAILED);
            owner.controller.retryConnection();
        } else {
            Log.i("VrCtl.GattController",
                    "Service discovery complete, configuring characteristic notifications.");
            // Resetting the cursor makes the enabling walk start from the first characteristic
            // spec.
            owner.controller.notifyState = 0;
            // Calls handleResult directly, skipping dispatch and its thread check.
            owner.controller.descriptorCallback.handleResult(0);
        }
    }
}
