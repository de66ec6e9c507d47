package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.concurrent.CountDownLatch;

/**
 * {@link CharacteristicCallback} implementation whose {@link #latch} is counted down once a
 * response has been received for the characteristic with which this callback is registered,
 * so that a caller can wait for it.
 */
public final class BlockingCharacteristicCallback extends CharacteristicCallback {
    /**
     * Count of one: the first response opens the latch for good; later responses still overwrite
     * characteristic.
     */
    public final CountDownLatch latch = new CountDownLatch(1);
    public BluetoothGattCharacteristic characteristic = null;

    @Override
    public final void onCharacteristicResult(BluetoothGattCharacteristic c, int s) {
        // Any failed status leaves characteristic null, so waiters must check it after the latch
        // opens.
        if (s != BluetoothGatt.GATT_SUCCESS) {
            characteristic = null;
        } else {
            characteristic = c;
        }
        latch.countDown();
    }
}
