/*
 * Callbacks a CilantroTracker delivers per remote: battery, connection, IMU, pose and touchpad
 * samples.
 */
package unnamed;

public interface CilantroListener {

    void onBatteryLevel(BatteryStatus batteryStatus);

    void onConnectionStatus(ConnectionStatus connectionStatus);

    void onImu(ImuSample imuSample);

    void onPose(PoseSample poseSample);

    void onTouchState(TouchpadState touchpadState);
}
