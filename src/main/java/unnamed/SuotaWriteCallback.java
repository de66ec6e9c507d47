/*
 * Handles the result of an asynchronous GATT characteristic write made for a SuotaController.
 * Success moves the controller on through getConnectionState. A nonzero status logs the failure
 * and aborts the controller with code 4. Status 133 on the control characteristic with
 * expectedHandle −50331648 counts as success.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import java.util.UUID;

final class SuotaWriteCallback extends CharacteristicCallback {
    final UUID characteristicUuid;
    final int expectedHandle;
    final String label;
    final SuotaController owner;

    public SuotaWriteCallback(SuotaController owner, UUID characteristicUuid, int expectedHandle, String label) {
        super();
        this.owner = owner;
        this.characteristicUuid = characteristicUuid;
        this.expectedHandle = expectedHandle;
        this.label = label;
    }

    @Override
    public final boolean isAsync() {
        return true;
    }

    @Override
    public final void onCharacteristicResult(BluetoothGattCharacteristic characteristic, int status) {
        UUID controlUuid = SuotaController.CONTROL_UUID;
        // Example: CONTROL_UUID, expectedHandle −50331648 and status 133 fail all three tests,
        // skip the error path and reach the success call at the end.
        if (!controlUuid.equals(this.characteristicUuid) || this.expectedHandle != -50331648 || status != 133) {
            if (status != 0) {
                String uuidString = this.characteristicUuid.toString();
                String str = this.label;
                // The fixed texts take 9 + 2 + 17 = 28 of the 39 characters, which leaves 11 for
                // the status, enough for any int with its sign.
                StringBuilder sb = new StringBuilder(uuidString.length() + 39 + str.length());
                sb.append("Write to ");
                sb.append(uuidString);
                sb.append(" (");
                sb.append(str);
                sb.append(") failed, status ");
                sb.append(status);
                Log.e("SuotaController", sb.toString());
                this.owner.abort(4);
                return;
            }
            this.owner.getConnectionState();
            return;
        }
        this.owner.getConnectionState();
    }
}
