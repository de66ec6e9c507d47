package unnamed;

// Represents a connection to the controller.
public interface ControllerDevice
{
    // Add a listener. Returns false on failure.
    public boolean addListener(ControllerDeviceListener listener);

    // Reads the current controller state from the driver.
    public ControllerHost2 getSensorState();

    // Returns the current connection state of the controller.
    public int getConnectionState();

    // Sets the controller display brightness.
    public void setBrightness(float brightness);

    // Stops the device and tears the connection down. flags are driver-specific; 0 is a plain stop.
    public void stop(int flags);

    // Sends a command to the controller. Returns false if the command was not
    // successfully submitted.
    public boolean sendCommand(MaintenanceRequest request);

    // Returns true if the controller is ready to receive requests.
    public boolean isReady();

    // Sends a request to the controller.
    public void sendRequest(ControllerRequest2 request);

    // Dump the underling driver state;
    public void dumpState(StringBuilder stateInfo, String wallClockTime);
}
