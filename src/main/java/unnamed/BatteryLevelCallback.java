/*
 * Handles the result of a battery level read for a GattController and finishes connection setup
 * from it. A failed read schedules a reconnect. A valid level is stored and reported when it
 * changes, and battery notifications are then switched on or off according to the controller's
 * notifyEnabled flag. An invalid level is re-read until 3 seconds after batteryStartTime. If the
 * notification request cannot be issued, or that window runs out, the Device Information
 * characteristics are read into deviceInfo, onReady runs, and a connecting controller moves to
 * connected.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.SystemClock;
import android.util.Log;

import java.util.Arrays;

final class BatteryLevelCallback extends CharacteristicCallback {
    /**
     * The controller whose fields this callback reads and writes directly. The readCharacteristic,
     * scheduleRetry and checkThread calls below throw unless this runs on the looper where start()
     * was called.
     */
    private GattController controller;

    BatteryLevelCallback(GattController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean isAsync() {
        return true;
    }

    @Override
    public final void onCharacteristicResult(BluetoothGattCharacteristic characteristic, int status) {
        ControllerInfo controllerInfo = null;
        boolean validBatteryReceived = false;
        // Any non-zero status ends this attempt, since 0 is BluetoothGatt.GATT_SUCCESS.
        // scheduleRetry then closes the link and queues a reconnect in 3000 ms, unless the
        // controller is stopped or already waiting to retry.
        if (status != 0) {
            Log.e(GattController.TAG, "Characteristic read failed obtaining battery level.");
            this.controller.logErrorEvent(125);
            this.controller.scheduleRetry();
            return;
        }
        GattController gattController = this.controller;
        // Format 17 is BluetoothGattCharacteristic.FORMAT_UINT8, so the first byte reads as
        // 0..255. getIntValue returns null when the value has no byte at offset 0.
        Integer newBatteryLevel = characteristic.getIntValue(17, 0);
        // Only 0..100 counts as valid. A byte of 200 takes this branch and, with
        // validBatteryReceived still false, leads to the re-read window at the end.
        if (newBatteryLevel == null || newBatteryLevel.intValue() > 100) {
            String newBatteryLevelString = String.valueOf(newBatteryLevel);
            Log.e(GattController.TAG, new StringBuilder(newBatteryLevelString.length() + 21).append("Invalid battery level").append(newBatteryLevelString).toString());
        } else {
            validBatteryReceived = true;
            // The stored level starts null and stop() resets it to null, so the first valid read
            // always reports. With 80 stored, a read of 80 reports nothing, while a read of 79 is
            // stored and passed to onBatteryLevelChanged(79).
            if (!newBatteryLevel.equals(gattController.batteryLevel)) {
                gattController.batteryLevel = newBatteryLevel;
                gattController.onBatteryLevelChanged(gattController.batteryLevel);
            }
        }
        if (validBatteryReceived) {
            Log.i(GattController.TAG, new StringBuilder(38).append("Set battery level notifications: ").append(this.controller.notifyEnabled).toString());
            // With notifyEnabled, enables notifications. Otherwise it clears local delivery and
            // writes DISABLE_NOTIFICATION_VALUE unless the descriptor already holds it, in which
            // case the completion is posted at once, as enableNotification does. Once either
            // request is issued this returns, and the device info step below does not run here.
            if (!this.controller.notifyEnabled || this.controller.enableNotification(characteristic, this.controller.notifyCallback)) {
                // With notifyEnabled, setup pauses here once enableNotification has queued the
                // write or posted the completion; that completion then reaches notifyCallback.
                if (this.controller.notifyEnabled) {
                    return;
                }
                boolean notificationDisabled = false;
                GattController gattController2 = this.controller;
                DescriptorCallback descriptorCallback = this.controller.notifyCallback;
                // Local delivery is turned off before the descriptor is checked, so it stays off
                // even when the descriptor is missing and the failure path below runs.
                gattController2.bluetoothGatt.setCharacteristicNotification(characteristic, false);
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(GattController.CLIENT_CONFIG_UUID);
                if (descriptor == null) {
                    Log.e(GattController.TAG, "Bluetooth descriptor not found in characteristic.");
                } else if (Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)) {
                    gattController2.post(new DescriptorWriteRunnable(descriptorCallback, descriptor));
                    notificationDisabled = true;
                } else if (!descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)) {
                    Log.e(GattController.TAG, "Failed to disable notification on descriptor.");
                } else if (gattController2.writeDescriptor(descriptor, descriptorCallback)) {
                    notificationDisabled = true;
                } else {
                    Log.e(GattController.TAG, "Descriptor write request returned failure when disabling notify characteristics.");
                }
                if (notificationDisabled) {
                    return;
                }
            }
            Log.e(GattController.TAG, new StringBuilder(48).append("Failed to set battery level notifications: ").append(this.controller.notifyEnabled).toString());
            gattController = this.controller;
            // Holds the validated level, because the branch above either stored it or found it
            // equal to the stored value.
            newBatteryLevel = this.controller.batteryLevel;
            gattController.checkThread();
            // Device info is gathered only in STATE_CONNECTED (3) or STATE_CONNECTING (2). In any
            // other state, deviceInfo is set to null.
            if (gattController.state == 3 || gattController.state == 2) {
                ControllerInfoBuilder deviceInfoBuilder = new ControllerInfoBuilder().setSensorVersion(newBatteryLevel);
                BluetoothGattService deviceInfoService = gattController.bluetoothGatt.getService(GattController.DEVICE_INFO_SERVICE_UUID);
                if (deviceInfoService == null) {
                    Log.w(GattController.TAG, "Device Info Service missing collecting device info.");
                } else {
                    // Each of these six reads passes a null callback, so each one blocks for up to
                    // 5000 ms. A missing or failed characteristic is logged and skipped, and the
                    // builder keeps whatever was read.
                    gattController.readDeviceInfoCharacteristic(deviceInfoService, GattController.MANUFACTURER_NAME_UUID, deviceInfoBuilder);
                    gattController.readDeviceInfoCharacteristic(deviceInfoService, GattController.MODEL_NUMBER_UUID, deviceInfoBuilder);
                    gattController.readDeviceInfoCharacteristic(deviceInfoService, GattController.SERIAL_NUMBER_UUID, deviceInfoBuilder);
                    gattController.readDeviceInfoCharacteristic(deviceInfoService, GattController.SOFTWARE_REVISION_UUID, deviceInfoBuilder);
                    gattController.readDeviceInfoCharacteristic(deviceInfoService, GattController.FIRMWARE_REVISION_UUID, deviceInfoBuilder);
                    gattController.readDeviceInfoCharacteristic(deviceInfoService, GattController.HARDWARE_REVISION_UUID, deviceInfoBuilder);
                }
                controllerInfo = deviceInfoBuilder.build();
            }
            gattController.deviceInfo = controllerInfo;
            // onReady runs before the state change, so on first setup a subclass still sees
            // STATE_CONNECTING.
            gattController.onReady();
            if (gattController.state == 2) {
                gattController.setState(3);
                if (gattController.deviceInfo != null) {
                    Log.i(GattController.TAG, gattController.deviceInfo.toString());
                    return;
                }
                return;
            }
            return;
        }
        // Keep re-reading until a valid level arrives or 3 seconds have passed.
        if (SystemClock.elapsedRealtime() - this.controller.batteryStartTime < 3000L) {
            // Passing this callback again makes each re-read return to this method. For example,
            // with batteryStartTime at 10000 ms, a bad read at 12500 re-reads, and one at 13000
            // falls through.
            this.controller.readCharacteristic(characteristic, this);
            return;
        }
        Log.e(GattController.TAG, "Battery level notifications disabled, no valid battery level received.");
        this.controller.logErrorEvent(125);

        gattController = this.controller;
        gattController.checkThread();
        if (gattController.state == 3 || gattController.state == 2) {
            // This is the same completion as the valid path, except that the sensor version is
            // null because no valid level arrived.
            ControllerInfoBuilder deviceInfoBuilder = new ControllerInfoBuilder().setSensorVersion((Integer) null);
            BluetoothGattService deviceInfoService = gattController.bluetoothGatt.getService(GattController.DEVICE_INFO_SERVICE_UUID);
            if (deviceInfoService == null) {
                Log.w(GattController.TAG, "Device Info Service missing collecting device info.");
            } else {
                gattController.readDeviceInfoCharacteristic(deviceInfoService, GattController.MANUFACTURER_NAME_UUID, deviceInfoBuilder);
                gattController.readDeviceInfoCharacteristic(deviceInfoService, GattController.MODEL_NUMBER_UUID, deviceInfoBuilder);
                gattController.readDeviceInfoCharacteristic(deviceInfoService, GattController.SERIAL_NUMBER_UUID, deviceInfoBuilder);
                gattController.readDeviceInfoCharacteristic(deviceInfoService, GattController.SOFTWARE_REVISION_UUID, deviceInfoBuilder);
                gattController.readDeviceInfoCharacteristic(deviceInfoService, GattController.FIRMWARE_REVISION_UUID, deviceInfoBuilder);
                gattController.readDeviceInfoCharacteristic(deviceInfoService, GattController.HARDWARE_REVISION_UUID, deviceInfoBuilder);
            }
            controllerInfo = deviceInfoBuilder.build();
        }
        gattController.deviceInfo = controllerInfo;
        gattController.onReady();
        if (gattController.state == 2) {
            gattController.setState(3);
            if (gattController.deviceInfo != null) {
                Log.i(GattController.TAG, gattController.deviceInfo.toString());
                return;
            }
            return;
        }
        return;
    }
}
