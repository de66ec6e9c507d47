package unnamed;

// Listener to receive notifications from the controller.
public interface ControllerDeviceListener
{
    // Called when the controller is connected.
    public void onControllerConnected(ControllerDevice device,
                                      ControllerInfo info);

    // Called when the controller disconnects from the device.
    public void onDisconnected();

    // Called when the controller is no longer bound.
    public void onUnbound();

    // Called when the controller raises an event.
    public void onControllerEvent(ControllerApiStatus event);

    // Called with the battery level of the controller.
    public void onBatteryLevel(Integer batteryLevel);

    // Called with raw data from the driver.
    public void onRawData(byte[] data);
}
