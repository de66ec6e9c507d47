/*
 * Wakes the thread that P6ControllerDriver.onDisconnecting blocks on this object's monitor once
 * the DISCONNECT write succeeds. On failure it only logs, so that wait runs to its 1000 ms
 * timeout.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

final class DisconnectWriteCallback extends CharacteristicCallback {
    DisconnectWriteCallback() {
    }

    @Override
    public final void onCharacteristicResult(BluetoothGattCharacteristic characteristic, int status) {
        if (status != 0) {
            Log.e(P6ControllerDriver.TAG2, "Failed to write DISCONNECT to CONTROL characteristic.");
            return;
        }
        synchronized (this) {
            notify();
        }
    }
}
