package unnamed;

// Receives battery level change and low battery notifications.
public interface BatteryListener
{
    public void onBatteryLevelChanged();
    /**
     * BatteryState passes only levels from 0 to LOW_BATTERY_THRESHOLD, which is 20.
     */
    public void onLowBattery(Integer batteryLevel);
}
