/*
 * Handles each device-info read. It decodes the value as UTF-8 into the matching setter of
 * gattController.eventSink and then starts the next read in a fixed chain: manufacturer name,
 * model number, serial number, software revision, firmware revision, hardware revision. After the
 * last read it builds a ControllerInfo, stores it in errorReporter, moves state 2 to 3 and calls
 * onConnected. A failed read or an unknown UUID reports CONTROLLER_INFO_READ_ERROR and retries the
 * connection.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import java.nio.charset.StandardCharsets;

final class ReadInfoCallback
        extends CharacteristicCallback {
    final GattController gattController;

    public ReadInfoCallback(GattController gattController) {
        super();
        this.gattController = gattController;
    }

    @Override
    protected final boolean isDeferred() {
        return true;
    }

    @Override
    protected final void handleRead(BluetoothGattCharacteristic characteristic, int result) {
        String uuid;
        // A nonzero status means the read failed, so the whole connection is retried.
        if (result != 0) {
            uuid = String.valueOf(characteristic.getUuid());
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(uuid).length() + 69).
                    append("Characteristic read failed obtaining controller info for: ").
                    append(uuid).append(". Retrying.");
            Log.e("VrCtl.GattController", stringBuilder.toString());
            this.gattController.reportError(CaptureError.CONTROLLER_INFO_READ_ERROR);
            this.gattController.retryConnection();
            return;
        }
        GattController gattController;
        // Each branch stores the value with one builder setter and reads the characteristic field
        // that holds the next UUID in the chain.
        if (GattController.manufacturerNameUuid.equals(characteristic.getUuid())) {
            // Malformed UTF-8 bytes become replacement characters rather than throwing.
            this.gattController.eventSink.setPackageName(new String(characteristic.getValue(),
                    StandardCharsets.UTF_8));
            gattController = this.gattController;
            gattController.readCharacteristic(gattController
                    .touchpadCharacteristic, gattController.characteristicCallback);
        } else if (GattController.modelNumberUuid.equals(characteristic.getUuid())) {
            this.gattController.eventSink.setLabel(new String(characteristic.getValue(),
                    StandardCharsets.UTF_8));
            gattController = this.gattController;
            gattController.readCharacteristic(gattController
                    .buttonCharacteristic, gattController.characteristicCallback);
        } else if (GattController.serialNumberUuid.equals(characteristic.getUuid())) {
            this.gattController.eventSink.setIconUri(new String(characteristic.getValue(),
                    StandardCharsets.UTF_8));
            gattController = this.gattController;
            gattController.readCharacteristic(gattController
                    .orientationCharacteristic, gattController.characteristicCallback);
        } else if (GattController.softwareRevisionUuid.equals(characteristic.getUuid())) {
            this.gattController.eventSink.setVendor(new String(characteristic.getValue(),
                    StandardCharsets.UTF_8));
            gattController = this.gattController;
            gattController.readCharacteristic(gattController
                    .batteryCharacteristic, gattController.characteristicCallback);
        } else if (GattController.firmwareRevisionUuid.equals(characteristic.getUuid())) {
            this.gattController.eventSink.setVersion(new String(characteristic.getValue(),
                    StandardCharsets.UTF_8));
            GattController gattController3 = this.gattController;
            gattController3.readCharacteristic(gattController3
                    .statusCharacteristic, gattController3.characteristicCallback);
        } else {
            if (GattController.hardwareRevisionUuid.equals(characteristic.getUuid())) {
                this.gattController.eventSink.setDescription(new String(characteristic.getValue(),
                        StandardCharsets.UTF_8));
                Log.i("VrCtl.GattController", "Device info read complete, completing with " +
                        "completeConnection().");
                GattController gattController2 = this.gattController;
                Log.i("VrCtl.GattController", "Connection established, controller info read, " +
                        "finalizing connection.");
                // All six setters have run by this point, so the info is complete.
                ControllerInfo info = gattController2.eventSink.build();
                gattController2.errorReporter = info;
                // The state only moves from 2 to 3; when it is already 3, onConnected still runs.
                if (gattController2.state == 2) {
                    gattController2.setState(3);
                    Log.i("VrCtl.GattController", "Controller connected:");
                    ControllerInfo info2 = gattController2.errorReporter;
                    if (info2 != null) {
                        Log.i("VrCtl.GattController", info2.toString());
                    }
                }
                gattController2.onConnected();
                return;
            }
            // The UUID is not one of the six device-info characteristics.
            Log.e("VrCtl.GattController", "Unsupported characteristic, retrying.");
            this.gattController.reportError(CaptureError.CONTROLLER_INFO_READ_ERROR);
            this.gattController.retryConnection();
            return;
        }
    }
}
