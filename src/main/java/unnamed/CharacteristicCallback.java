/*
 * Base for characteristic read and write results; isAsync decides whether GattCallbackHandler
 * posts the result to its dispatcher or calls it directly.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Callback for operations on a characteristic.
 */
public abstract class CharacteristicCallback {
  protected CharacteristicCallback() {}

  public boolean isAsync() {
    return false;
  }

  public abstract void onCharacteristicResult(
      BluetoothGattCharacteristic characteristic, int status);
}
