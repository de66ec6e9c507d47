/*
 * Completion callback for an asynchronous write issued by a SUOTA task. On success it advances the
 * driver's task queue through isOperationPending, which runs the next task or completes the
 * operation with status 0. On failure it logs the UUID and description and stops the driver with
 * status 4.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import java.util.UUID;

final class CharacteristicWriteCallback extends CharacteristicCallback {
    private int memType;
    private SuotaDriver driver;
    private String description;
    private UUID uuid;

    CharacteristicWriteCallback(SuotaDriver suotaDriver, UUID uuid, int i, String str) {
        this.driver = suotaDriver;
        this.uuid = uuid;
        this.memType = i;
        this.description = str;
    }

    @Override
    public final boolean isAsync() {
        return true;
    }

    @Override
    public final void onCharacteristicResult(BluetoothGattCharacteristic characteristic, int status) {
        // Status 133 on the SUOTA characteristic with this memType value is accepted as success
        // instead of failing the update.
        if (SuotaDriver.SUOTA_CHARACTERISTIC_UUID.equals(uuid) && -50331648 == memType && status == 133) {
            driver.isOperationPending();
        } else if (status == 0) {
            driver.isOperationPending();
        } else {
            String str = SuotaDriver.TAG3;
            String uuid = this.uuid.toString();
            String str2 = description;
            Log.e(str, new StringBuilder((String.valueOf(uuid).length() + 39) + String.valueOf(str2).length()).append("Write to ").append(uuid).append(" (").append(str2).append(") failed, status ").append(status).toString());
            driver.stop(4);
        }
    }
}
