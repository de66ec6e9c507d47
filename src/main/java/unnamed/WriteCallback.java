/*
 * Completion callback for an asynchronous SUOTA write. On success it runs the next queued task or
 * completes the operation through isOperationPending, and on failure it logs the description and
 * stops the driver with status 4.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

final class WriteCallback extends CharacteristicCallback {
    private String description;
    private SuotaDriver driver;

    WriteCallback(SuotaDriver suotaDriver, String str) {
        this.driver = suotaDriver;
        this.description = str;
    }

    @Override
    public final boolean isAsync() {
        return true;
    }

    @Override
    public final void onCharacteristicResult(BluetoothGattCharacteristic characteristic, int status) {
        if (status == 0) {
            driver.isOperationPending();
        } else {
            String str = SuotaDriver.TAG3;
            String str2 = description;
            Log.e(str, new StringBuilder(String.valueOf(str2).length() + 22).append("Write failed sending ").append(str2).append(".").toString());
            driver.stop(4);
        }
    }
}
