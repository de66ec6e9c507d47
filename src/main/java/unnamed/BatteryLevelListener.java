/*
 * Callback pair that BatteryMonitor invokes on level changes and on low battery reports.
 */
package unnamed;

public interface BatteryLevelListener {
    void onBatteryChanged();

    void onBatteryLow(Integer batteryLevel);
}
