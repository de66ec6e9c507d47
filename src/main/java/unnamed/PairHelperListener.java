/*
 * Callbacks from the pairing flow: a controller found, a device bonded or selected, readiness, and
 * the final pairing result code.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

public interface PairHelperListener {
    void onControllerFound(ControllerInfo controllerInfo);

    void onDeviceBonded(BluetoothDevice bluetoothDevice);

    void onDeviceSelected(DeviceSighting deviceSighting);

    void onPairingFinished(int result);

    void onReady();
}
