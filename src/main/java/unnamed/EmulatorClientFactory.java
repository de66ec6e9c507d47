/*
 * Creates a new emulator ControllerState for each emulator-path connect.
 */
package unnamed;

class EmulatorClientFactory {
    EmulatorClientFactory() {
    }

    public ControllerState createClient(ControllerStateListener listener, String emulatorHost) {
        return new ControllerState(listener, emulatorHost);
    }
}
