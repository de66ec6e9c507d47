/*
 * Holds the state of one Bluetooth link to a device address and service UUID: the default adapter,
 * the socket, a readable channel, a connected flag and a lock object.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.nio.channels.ReadableByteChannel;
import java.util.UUID;

public final class BluetoothConnection {
    public final String address;
    public final BluetoothAdapter bluetoothAdapter;
    public boolean connected;
    public final Object lock = new Object();
    public ReadableByteChannel channel;
    public final UUID serviceUuid;
    public BluetoothSocket socket;

    public BluetoothConnection(String address, UUID serviceUuid) {
        this.address = address;
        this.serviceUuid = serviceUuid;
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Closes the socket if one is set and swallows any IOException. The field is read once into a
     * local, so the null check and the close act on the same socket.
     */
    protected final void closeQuietly() {
        try {
            BluetoothSocket socket = this.socket;
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
        }
    }
}
