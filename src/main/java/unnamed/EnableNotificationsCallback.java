/*
 * Drives connection setup after service discovery. Each result advances gattController.notifyState
 * through the characteristic specs, enabling notifications on each one and writing
 * ENABLE_NOTIFICATION_VALUE to its client configuration descriptor. The outcome of each write
 * arrives later through descriptorCallback. Once the specs run out, it starts a chain of six
 * device-info reads through characteristicCallback. Any failure calls retryConnection.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import java.util.Arrays;

final class EnableNotificationsCallback
        extends ResultCallback {
    final GattController gattController;

    public EnableNotificationsCallback(GattController gattController) {
        super();
        this.gattController = gattController;
    }

    @Override
    protected final boolean isDeferred() {
        return true;
    }

    @Override
    protected final void handleResult(int result) {
        // A nonzero result means the previous descriptor write failed. ServiceDiscoveryRunnable
        // starts the walk with 0.
        if (result != 0) {
            Log.e("VrCtl.GattController", "Descriptor write operation returned failure.");
            this.gattController.reportError(CaptureError
                    .CONTROLLER_GATT_NOTIFY_FAILED);
            this.gattController.retryConnection();
            return;
        }
        GattController gattController = this.gattController;
        UuidPair uuidPair = gattController.getCharacteristicSpec(
                gattController.notifyState++);
        String uuidLabel;
        if (uuidPair != null) {
            BluetoothGattCharacteristic characteristic = gattController
                    .findCharacteristic(uuidPair);
            if (characteristic != null) {
                ResultCallback descCallback = gattController.descriptorCallback;
                // Local notification delivery is enabled before the descriptor write asks the
                // device to send them.
                gattController.gatt.setCharacteristicNotification(characteristic, true);
                BluetoothGattDescriptor descriptor =
                        characteristic.getDescriptor(GattController.clientConfigUuid);
                if (descriptor == null) {
                    Log.e("VrCtl.GattController", "Bluetooth descriptor not found in " +
                            "characteristic.");
                } else if (Arrays.equals(descriptor.getValue(),
                        BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                    uuidLabel = String.valueOf(characteristic.getUuid());
                    // the message is built but not logged
                    new StringBuilder(String.valueOf(uuidLabel).
                            length() + 69).append("Characteristic ").append(uuidLabel).
                            append(" notifications already enabled, completing connection.").toString();
                    // The descriptor is already enabled, so the code reports success to
                    // descCallback instead of writing. The walk then advances exactly as it does
                    // after a real write.
                    descCallback.dispatch(0, gattController.gattCallback);
                    return;
                } else {
                    boolean valueSet = descriptor.setValue(BluetoothGattDescriptor
                            .ENABLE_NOTIFICATION_VALUE);
                    if (valueSet) {
                        // The result variable is reused here as a 1 or 0 flag for whether the
                        // write was queued.
                        result = gattController.writeDescriptor(descriptor, descCallback) ? 1 : 0;
                        if (result != 0) {
                            return;
                        }

                        gattController.reportError(CaptureError
                                .CONTROLLER_GATT_NOTIFY_FAILED);
                        Log.e("VrCtl.GattController", "Descriptor write request returned " +
                                "failure.");
                    } else {
                        gattController.reportError(CaptureError.CONTROLLER_GATT_NOTIFY_FAILED);
                        Log.e("VrCtl.GattController", "Failed to enable notification on " +
                                "descriptor.");
                    }
                }
                gattController.retryConnection();
                return;
            }
            // A spec whose characteristic is not found retries without reporting a CaptureError.
            gattController.retryConnection();
            return;
        } else {
            Log.i("VrCtl.GattController", "Finished enabling notifications.");
            GattController gattController2 = this.gattController;
            gattController2.checkThread();
            result = gattController2.state;
            // Collection only starts when state is 2 or 3; in any other state the walk ends
            // without further action.
            if (result == 3 || result == 2) {
                // A fresh builder replaces any earlier one, and ReadInfoCallback fills it in.
                gattController2.eventSink = new ControllerInfoBuilder();
                BluetoothGattService devInfoService = gattController2.gatt.getService(GattController.
                        deviceInfoServiceUuid);
                if (devInfoService != null) {
                    // The six device-info characteristics are stored in these fields in the order
                    // ReadInfoCallback reads them: manufacturer name, model number, serial number,
                    // software revision, firmware revision and hardware revision.
                    gattController2.controlCharacteristic = devInfoService.getCharacteristic
                            (GattController.manufacturerNameUuid);
                    gattController2.touchpadCharacteristic = devInfoService.getCharacteristic
                            (GattController.modelNumberUuid);
                    gattController2.buttonCharacteristic = devInfoService.getCharacteristic
                            (GattController.serialNumberUuid);
                    gattController2.orientationCharacteristic = devInfoService.getCharacteristic
                            (GattController.softwareRevisionUuid);
                    gattController2.batteryCharacteristic = devInfoService.getCharacteristic
                            (GattController.firmwareRevisionUuid);
                    gattController2.statusCharacteristic = devInfoService.getCharacteristic
                            (GattController.hardwareRevisionUuid);
                    if (gattController2.controlCharacteristic == null || gattController2
                            .touchpadCharacteristic == null ||
                            gattController2.buttonCharacteristic == null || gattController2
                            .orientationCharacteristic == null || gattController2
                            .batteryCharacteristic == null || gattController2
                            .statusCharacteristic == null) {
                        Log.e("VrCtl.GattController", "Failed to collect device info, " +
                                "missing characteristics.");
                    } else {
                        // Only the first read is started here; each completed read starts the next
                        // one.
                        if (gattController2.readCharacteristic(gattController2.
                                controlCharacteristic, gattController2.characteristicCallback)) {
                            return;
                        }

                        Log.e("VrCtl.GattController", "Failed to collect device info, " +
                                "readCharacteristicAsync failed.");
                    }
                } else {
                    Log.e("VrCtl.GattController", "Failed to collect device info, dev info" +
                            " service is not available.");
                }
                // Every path that fails to start collection reports CONTROLLER_INFO_READ_ERROR and
                // retries.
                gattController2.reportError(CaptureError.CONTROLLER_INFO_READ_ERROR);
                Log.i("VrCtl.GattController", "Controller info collection failed, retrying.");
                gattController2.retryConnection();
                return;
            }

        }
    }
}
