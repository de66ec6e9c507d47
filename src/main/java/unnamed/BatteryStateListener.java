/*
 * Callback that BatteryMonitor.notifyBatteryStateListeners calls with a status code and a charging
 * flag.
 */
package unnamed;

public interface BatteryStateListener {
    void onBatteryStateChanged(int batteryStatus, boolean isCharging);
}
