/*
 * Creates the emulator socket wrapper for the given name, always with the same fixed service UUID.
 */
package unnamed;

import java.util.UUID;

class SocketWrapperFactory {
    SocketWrapperFactory() {
    }

    public SocketConnection createSocketWrapper(String name) {
        return new SocketConnection(name, UUID.fromString("ab001ac1-d740-4abb-a8e6-1cb5a49628fa"));
    }
}
