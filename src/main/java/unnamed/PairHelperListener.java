package unnamed;

import android.bluetooth.BluetoothDevice;

public interface PairHelperListener {
    void onControllerFound(ControllerInfo controllerInfo);

    void onDeviceBonded(BluetoothDevice bluetoothDevice);

    void onDeviceSelected(DeviceSighting deviceSighting);

    void onFailure(int i);

    void onReady();
}
