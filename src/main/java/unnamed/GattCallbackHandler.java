/*
 * Receives GATT callbacks from the Bluetooth stack, drops any whose gatt is not the device's
 * current bluetoothGatt, and routes the rest. Connection and service-discovery events are posted
 * to the dispatcher as tasks that call back into the device. Read and write results are matched,
 * under the device's operationLock, against a single pending characteristic or descriptor entry.
 * That entry is cleared before its callback runs, and the callback is either posted or called
 * directly according to isAsync. Characteristic changes go straight to the device, and battery
 * level values are filtered and deduplicated here.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Handler;
import android.util.Log;

/**
 * Handles events from the low-level Bluetooth API.
 *
 * Events are checked against the device's current GATT and pending
 * operation, then posted to the dispatcher or handled directly,
 * depending on the callback.
 */
final class GattCallbackHandler extends BluetoothGattCallback  {
  /**
   * Shared with the posted tasks, which reach the device through this field.
   */
  final GattController device;
  /**
   * Wraps the given Handler. Every task posted in this class goes through it, and its cancelled
   * flag controls whether change notifications are forwarded.
   */
  final ThrottledHandler dispatcher;

  public GattCallbackHandler(GattController device, Handler eventHandler) {
    this.device = device;
    dispatcher = new ThrottledHandler(eventHandler);
  }

  @Override
  public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
    // This is an identity comparison: events from any other BluetoothGatt instance are logged with
    // event 111 and ignored.
    if (gatt != device.bluetoothGatt) {
      Log.e(GattController.TAG, "Received onConnectionStateChange notification for unrecognized GATT: "
          + gatt + ", expected: " + device.bluetoothGatt);
      device.logErrorEvent(111);
      return;
    }
    if (newState == BluetoothGatt.STATE_DISCONNECTED) {
      // ConnectionCompleteTask is posted only when the device is marked connected.
      if (device.connected) {
        dispatcher.post(new ConnectionCompleteTask(this));
      }
      // If a disconnectLatch is set, the disconnect releases it and no ConnectionStateTask is
      // posted, so the device's onConnectionStateChange is not called for this event.
      if (device.disconnectLatch != null) {
        device.disconnectLatch.countDown();
        return;
      }
    }
    // Reached for every non-disconnect state, and for a disconnect when no latch is set.
    dispatcher.post(new ConnectionStateTask(this, status, newState));
  }

  @Override
  public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
    if (gatt != device.bluetoothGatt) {
      Log.e(GattController.TAG, "Received onServicesDiscovered notification for unrecognized GATT: " + gatt);
      device.logErrorEvent(111);
      return;
    }
    dispatcher.post(new ServicesDiscoveredTask(this, status));
  }

  @Override
  public final void onCharacteristicWrite(
      BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
    if (gatt != device.bluetoothGatt) {
      Log.e(GattController.TAG, "Received onCharacteristicWrite notification for unrecognized GATT: " + gatt);
      device.logErrorEvent(111);
      return;
    }
    CharacteristicCallback callback;
    // The pending slot is read and cleared under operationLock, so each entry is consumed once.
    // Reads and writes share this one pendingCharacteristic slot.
    synchronized (device.operationLock) {
      if (device.pendingCharacteristic == null) {
        // With nothing pending, a failed status is dropped silently; only an unexpected success is
        // logged as an error.
        if (status == BluetoothGatt.GATT_SUCCESS) {
          Log.e(GattController.TAG, "onCharacteristicWrite() received but no write pending.");
          device.logErrorEvent(111);
        }
        return;
      }
      // On a UUID mismatch the pending entry is discarded and its callback is never invoked, so
      // its owner receives no result.
      if (!characteristic.getUuid().equals(device.pendingCharacteristic.getKey())) {
        device.logErrorEvent(111);
        Log.e(GattController.TAG, "onCharacteristicWrite() received for UUID "
            + characteristic.getUuid().toString() + " but expected "
            + device.pendingCharacteristic.getKey().toString());
        device.pendingCharacteristic = null;
        return;
      }
      callback = device.pendingCharacteristic.getValue();
      device.pendingCharacteristic = null;
    }
    // The callback runs outside the lock. Async callbacks are posted to the dispatcher; the others
    // run on the thread that delivered this event.
    if (callback.isAsync()) {
      dispatcher.post(new CharacteristicWriteTask(callback, characteristic, status));
    } else {
      callback.onCharacteristicResult(characteristic, status);
    }
  }

  @Override
  public final void onDescriptorWrite(
      BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
    if (gatt != device.bluetoothGatt) {
      Log.e(GattController.TAG, "Received onDescriptorWrite notification for unrecognized GATT: " + gatt);
      device.logErrorEvent(111);
      return;
    }
    DescriptorCallback callback;
    // Uses the same matching rules as onCharacteristicWrite, but against the separate
    // pendingDescriptor slot.
    synchronized (device.operationLock) {
      if (device.pendingDescriptor == null) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
          Log.e(GattController.TAG, "onDescriptorWrite() received but no write pending.");
          device.logErrorEvent(111);
        }
        return;
      }
      if (!descriptor.getUuid().equals(device.pendingDescriptor.getKey())) {
        Log.e(GattController.TAG, "onDescriptorWrite() received for UUID "
            + descriptor.getUuid().toString() + " but expected "
            + device.pendingDescriptor.getKey().toString());
        device.logErrorEvent(111);
        device.pendingDescriptor = null;
        return;
      }
      callback = device.pendingDescriptor.getValue();
      device.pendingDescriptor = null;
    }
    // DeviceInfoWriteCallback and ReconnectWriteCallback both return true from isAsync, so they
    // run on the dispatcher.
    if (callback.isAsync()) {
      dispatcher.post(new DescriptorWriteTask(callback, descriptor, status));
    } else {
      callback.onDescriptorWritten(status);
    }
  }

  @Override
  public final void onCharacteristicRead(
      BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
    if (gatt != device.bluetoothGatt) {
      Log.e(GattController.TAG, "Received onCharacteristicRead notification for wrong GATT: " + gatt);
      device.logErrorEvent(111);
      return;
    }
    CharacteristicCallback callback;
    // Read results consume the same pendingCharacteristic slot as writes, with the same null and
    // UUID checks.
    synchronized (device.operationLock) {
      if (device.pendingCharacteristic == null) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
          Log.e(GattController.TAG, "onCharacteristicRead() received but no read pending.");
          device.logErrorEvent(111);
        }
        return;
      }
      if (!characteristic.getUuid().equals(device.pendingCharacteristic.getKey())) {
        Log.e(GattController.TAG, "onCharacteristicRead() received for UUID "
            + characteristic.getUuid().toString() + " but expected "
            + device.pendingCharacteristic.getKey().toString());
        device.pendingCharacteristic = null;
        device.logErrorEvent(111);
        return;
      }
      callback = device.pendingCharacteristic.getValue();
      device.pendingCharacteristic = null;
    }
    if (callback.isAsync()) {
      dispatcher.post(new CharacteristicReadTask(callback, characteristic, status));
    } else {
      callback.onCharacteristicResult(characteristic, status);
    }
  }

  @Override
  public final void onCharacteristicChanged(
      BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
    // No GATT identity check is made here. Forwarding to the device is skipped once the dispatcher
    // is cancelled, but the battery handling below still runs.
    if (!dispatcher.cancelled) {
      device.onCharacteristicChanged(characteristic);
    }
    // Special handling of battery
    if (GattController.BATTERY_LEVEL_UUID.equals(characteristic.getUuid())) {
      // Reads one unsigned byte at offset 0, giving 0 to 255, or null when the value is too short.
      Integer batteryLevel =
          characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
      // Null values and values above 100 are logged as invalid. For example, 87 after 87 changes
      // nothing, while 87 after 90 updates the field and calls onBatteryLevelChanged.
      if (batteryLevel != null && batteryLevel.intValue() <= 100) {
        if (!batteryLevel.equals(device.batteryLevel)) {
          device.batteryLevel = batteryLevel;
          device.onBatteryLevelChanged(device.batteryLevel);
        }
      } else {
        Log.e(GattController.TAG, "Invalid battery level" + batteryLevel);
      }
    }
  }
}
