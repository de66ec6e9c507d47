/*
 * Passes a characteristic read status to a thread blocked in readCharacteristic by storing it in
 * the shared one-slot array and waking every waiter on that array's monitor.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;

final class ReadResultCallback extends CharacteristicCallback {
    private Integer[] resultHolder;

    ReadResultCallback(Integer[] result) {
        this.resultHolder = result;
    }

    @Override
    public final void onCharacteristicResult(BluetoothGattCharacteristic characteristic, int value) {
        synchronized (this.resultHolder) {
            this.resultHolder[0] = value;
            this.resultHolder.notifyAll();
        }
    }
}
