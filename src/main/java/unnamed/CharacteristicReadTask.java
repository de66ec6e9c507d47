/*
 * Carries one characteristic read result so GattCallbackHandler can post it to its dispatcher.
 * When run, it passes the stored characteristic and status to the callback.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;

final class CharacteristicReadTask implements Runnable {
  private CharacteristicCallback callback;
  private BluetoothGattCharacteristic characteristic;
  private int status;

  CharacteristicReadTask(CharacteristicCallback callback,
      BluetoothGattCharacteristic characteristic, int status) {
    this.callback = callback;
    this.characteristic = characteristic;
    this.status = status;
  }

  @Override
  public final void run() {
    callback.onCharacteristicResult(characteristic, status);
  }
}
