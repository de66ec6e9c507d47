/*
 * Holds the pieces of a Bluetooth socket connection: the target address and service UUID, the
 * default adapter, a channel factory, and socket, channel and connected fields, with a lock object
 * for coordinating them.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.nio.channels.ReadableByteChannel;
import java.util.UUID;

public final class SocketConnection {
    final String address;
    final UUID uuid;
    final BluetoothAdapter adapter;
    final Object lock;
    final SocketChannelFactory channelFactory;
    BluetoothSocket socket;
    ReadableByteChannel channel;
    boolean connected;

    private SocketConnection(String str, UUID uuid, BluetoothAdapter defaultAdapter, SocketChannelFactory socketChannelFactory) {
        this.lock = new Object();
        this.address = str;
        this.uuid = uuid;
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.channelFactory = new SocketChannelFactory();
    }

    public SocketConnection(String str, UUID uuid) {
        this(str, uuid, null, null);
    }

    /**
     * Closes the socket if one is set and ignores an IOException. socket, channel and connected
     * keep their values.
     */
    protected final void close() {
        try {
            if (this.socket != null) {
                this.socket.close();
            }
        } catch (IOException e) {
        }
    }
}
