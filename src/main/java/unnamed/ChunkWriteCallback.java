package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

/**
 * Write callback for a chunk of firmware data.
 *
 * <p>If the write failed, this logs an error message and aborts the current operation with status
 * 4. Otherwise it runs the next queued task.
 */
final class ChunkWriteCallback extends CharacteristicCallback {
    final SuotaController controller;
    final String description;

    public ChunkWriteCallback(SuotaController controller, String description) {
        this.controller = controller;
        this.description = description;
    }

    @Override
    public final void onCharacteristicResult(BluetoothGattCharacteristic characteristic, int status) {
        if (status != 0) {
            String description = this.description;
            int length = description.length();
            // Capacity 22 covers the 21-character prefix plus the final period.
            Log.e("SuotaController", new StringBuilder(length + 22).append("Write failed sending ").append(description).append(".").toString());
            controller.abort(4);
            return;
        }
        controller.getConnectionState();
    }

    @Override
    public final boolean isAsync() {
        return true;
    }
}
