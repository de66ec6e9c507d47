/*
 * Queued SUOTA task that writes a memory type value to the SUOTA characteristic. It returns true
 * once the write is issued, and CharacteristicWriteCallback advances the queue when the result
 * arrives. It returns false if the characteristic is missing or the write request is refused,
 * which makes SuotaDriver.isOperationPending stop the driver with status 6.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.Callable;

public final class MemoryTypeCallable implements Callable {
    private SuotaDriver owner;

    public MemoryTypeCallable(SuotaDriver suotaDriver) {
        this.owner = suotaDriver;
    }

    @Override
    public final Object call() {
        boolean writeCharacteristic = false;
        SuotaDriver suotaDriver = owner;
        UUID uuid = SuotaDriver.SUOTA_CHARACTERISTIC_UUID;
        // This throws IllegalStateException when no service is bound, and isOperationPending
        // catches it and stops with status 6.
        suotaDriver.checkConnected();
        BluetoothGattCharacteristic characteristic = suotaDriver.suotaService.getCharacteristic(uuid);
        if (characteristic == null) {
            String str = SuotaDriver.TAG3;
            String uuid2 = uuid.toString();
            Log.e(str, new StringBuilder(String.valueOf(uuid2).length() + 34).append("SUOTA Service missing characteristic ").append(uuid2).toString());
        } else {
            // Format 20 is BluetoothGattCharacteristic.FORMAT_UINT32 and 18 is FORMAT_UINT16, so
            // the value is written at offset 0 as a 4-byte or 2-byte unsigned integer.
            if (SuotaDriver.MEM_DEV_UUID.equals(uuid)) {
                characteristic.setValue(318767104, 18, 0);
            } else {
                characteristic.setValue(318767104, 20, 0);
            }
            // memType is the same value written above, and the callback checks it when deciding
            // whether status 133 counts as success.
            CharacteristicCallback characteristicWriteCallback = new CharacteristicWriteCallback(suotaDriver, uuid, 318767104, "memory type");
            if (suotaDriver.writeCharacteristic(characteristic, characteristicWriteCallback)) {
                writeCharacteristic = true;
            } else {
                String str2 = SuotaDriver.TAG3;
                Log.e(str2, new StringBuilder(30 + String.valueOf("memory type").length()).append("Write request failed sending ").append("memory type").append(".").toString());
            }
        }
        return Boolean.valueOf(writeCharacteristic);
    }
}
