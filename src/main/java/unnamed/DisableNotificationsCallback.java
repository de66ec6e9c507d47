/*
 * Walks the controller's characteristic spec list one entry per call, with
 * gattController.notifyState as the shared cursor. Each step turns notifications off locally and
 * writes DISABLE_NOTIFICATION_VALUE to the client configuration descriptor. The walk then waits
 * for the write result through notifyDescriptorCallback. When the list runs out or a step fails,
 * it releases notifyDisableLatch.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.util.Log;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

final class DisableNotificationsCallback
        extends ResultCallback {
    final GattController gattController;

    public DisableNotificationsCallback(GattController gattController) {
        super();
        this.gattController = gattController;
    }

    @Override
    protected final void handleResult(int result) {
        GattController gattController = this.gattController;
        // The post-increment reads the current index and advances the cursor, so the next call
        // handles the next spec.
        UuidPair uuidPair = gattController.getCharacteristicSpec(
                gattController.notifyState++);
        BluetoothGattCharacteristic characteristic = this.gattController
                .findCharacteristic(uuidPair);
        if (uuidPair != null && characteristic != null) {
            ResultCallback descCallback = gattController.notifyDescriptorCallback;
            gattController.gatt.setCharacteristicNotification(characteristic, false);
            BluetoothGattDescriptor descriptor = characteristic
                    .getDescriptor(GattController.clientConfigUuid);
            if (descriptor == null) {
                Log.e("VrCtl.GattController", "Bluetooth descriptor not found in " +
                        "characteristic.");
            } else if (Arrays.equals(descriptor.getValue(),
                    BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)) {
                // The descriptor is already disabled, so no write is needed. It recurses straight
                // to the next spec, and the stack grows by one frame for each already-disabled
                // characteristic in a row.
                handleResult(result);
                return;
            } else {
                boolean valueSet = descriptor.setValue(BluetoothGattDescriptor
                        .DISABLE_NOTIFICATION_VALUE);
                if (valueSet) {
                    boolean writeStarted = gattController.writeDescriptor(descriptor, descCallback);
                    if (writeStarted) {
                        // A write is pending, so the latch is left alone until the walk ends on a
                        // later call.
                        return;
                    }

                    Log.e("VrCtl.GattController", "Descriptor write request returned failure " +
                            "when disabling notify characteristics.");
                } else {
                    Log.e("VrCtl.GattController", "Failed to disable notification on descriptor" +
                            ".");
                }
            }
        }

        // Reached when the spec list is exhausted, a characteristic or descriptor is missing, or a
        // write fails. Counting down releases whoever waits on the latch, which may be null if
        // nobody waits.
        CountDownLatch countDownLatch = this.gattController.notifyDisableLatch;
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }
}
