/*
 * Completes connection setup after a descriptor write whatever its status. It enables notification
 * handling and, in states 2 and 3, builds a ControllerInfo from the Device Information
 * characteristics. It then stores the info, calls onReady, and moves state 2 to 3.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

/**
 * Descriptor write callback that finishes connection setup even when the write failed.
 */
final class ReconnectWriteCallback extends DescriptorCallback {
  private GattController device;

  ReconnectWriteCallback(GattController device) {
    this.device = device;
  }

  @Override
  public final boolean isAsync() {
    // Returning true makes GattCallbackHandler deliver this result on its dispatcher.
    return true;
  }

  @Override
  public final void onDescriptorWritten(int status) {
    // A failed write is only logged. Unlike DeviceInfoWriteCallback, there is no retry, error
    // event or battery read.
    if (status != BluetoothGatt.GATT_SUCCESS) {
      Log.e(GattController.TAG, "Descriptor write operation returned failure. Continue to connect.");
    }
    // The battery level is captured before onNotificationsEnabled runs and becomes the builder's
    // sensor version.
    Integer batteryLevel = device.batteryLevel;
    device.onNotificationsEnabled();
    ControllerInfo deviceInfo;
    if (device.state != 3 && device.state != 2) {
      deviceInfo = null;
    } else {
      ControllerInfoBuilder builder = new ControllerInfoBuilder().setSensorVersion(batteryLevel);
      BluetoothGattService service =
          device.bluetoothGatt.getService(GattController.DEVICE_INFO_SERVICE_UUID);
      if (service != null) {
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
    // The info is stored before onReady is called, and the state is checked again afterwards. Only
    // a device still in state 2 moves to 3 and logs its info.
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
