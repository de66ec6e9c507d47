/*
 * Exposes a Bluetooth socket's input stream as a ReadableByteChannel through Channels.newChannel,
 * passing on any IOException from getInputStream.
 */
package unnamed;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

class SocketChannelFactory {
    SocketChannelFactory() {
    }

    public ReadableByteChannel openChannel(BluetoothSocket socket) throws IOException {
        return Channels.newChannel(socket.getInputStream());
    }
}
