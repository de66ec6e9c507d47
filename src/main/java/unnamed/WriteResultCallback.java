/*
 * Passes a characteristic write status to a thread blocked in writeCharacteristic by storing it in
 * the shared one-slot array and waking every waiter on that array's monitor.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;

final class WriteResultCallback extends CharacteristicCallback {
    private Integer[] resultHolder;

    WriteResultCallback(Integer[] result) {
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
