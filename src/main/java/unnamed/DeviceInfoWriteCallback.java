/*
 * Handles the result of a descriptor write during connection setup. A failure schedules a retry.
 * On success it starts battery timing, and then either hands off to a battery read or completes
 * setup: it collects the Device Information characteristics into a ControllerInfo and calls
 * onReady.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.os.SystemClock;
import android.util.Log;

/**
 * Descriptor write callback that finishes connection setup and collects device info.
 */
final class DeviceInfoWriteCallback extends DescriptorCallback {
  private GattController device;

  DeviceInfoWriteCallback(GattController device) {
    this.device = device;
  }

  /**
   * Returning true makes GattCallbackHandler post this result to its dispatcher instead of calling
   * it on the thread that delivered the event.
   */
  @Override
  public final boolean isAsync() {
    return true;
  }

  @Override
  public final void onDescriptorWritten(int status) {
    if (status != BluetoothGatt.GATT_SUCCESS) {
      Log.e(GattController.TAG, "Descriptor write operation returned failure.");
      device.logErrorEvent(124);
      device.scheduleRetry();
    } else {
      device.batteryStartTime = SystemClock.elapsedRealtime();
      // When readBatteryLevel returns true, nothing more is done here; the rest of setup below
      // runs only when it returns false.
      if (!device.readBatteryLevel()) {
        device.onNotificationsEnabled();
        ControllerInfo deviceInfo = null;
        // Device info is built only in states 2 and 3; in any other state deviceInfo is set to
        // null.
        if (device.state == 3 || device.state == 2) {
          ControllerInfoBuilder builder = new ControllerInfoBuilder().setSensorVersion(null);
          BluetoothGattService service =
              device.bluetoothGatt.getService(GattController.DEVICE_INFO_SERVICE_UUID);
          if (service != null) {
            // Each of the six reads fills the same builder, whose sensor version was set to null
            // above.
            device.readDeviceInfoCharacteristic(
                service, GattController.MANUFACTURER_NAME_UUID, builder);
            device.readDeviceInfoCharacteristic(
                service, GattController.MODEL_NUMBER_UUID, builder);
            device.readDeviceInfoCharacteristic(
                service, GattController.FIRMWARE_REVISION_UUID, builder);
            device.readDeviceInfoCharacteristic(
                service, GattController.HARDWARE_REVISION_UUID, builder);
            device.readDeviceInfoCharacteristic(
                service, GattController.SOFTWARE_REVISION_UUID, builder);
            device.readDeviceInfoCharacteristic(
                service, GattController.SERIAL_NUMBER_UUID, builder);
          } else {
            Log.w(GattController.TAG, "Device Info Service missing collecting device info.");
          }
          deviceInfo = builder.build();
        }
        // The info is stored before onReady is called, and the state is read again afterwards.
        // Only a device still in state 2 moves to 3 and logs its info.
        device.deviceInfo = deviceInfo;
        device.onReady();
        if (device.state == 2) {
          device.setState(3);
          if (device.deviceInfo != null) {
            Log.i(GattController.TAG, device.deviceInfo.toString());
          }
        }
      }
    }
  }
}
