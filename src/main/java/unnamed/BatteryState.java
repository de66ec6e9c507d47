package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

// Keeps track of the controller battery state. Notifies registered listeners on
// change. Batteries goes from 0 to 100.
public final class BatteryState
{
    // The level under which to report low battery, in percent.
    public static final Integer LOW_BATTERY_THRESHOLD = 20;

    // The unit of time interval by which we limit how often to report low
    // battery, in milliseconds.
    private static final long LOW_BATTERY_INTERVAL_MS = 20 * 60 * 1000;

    /**
     * Null means unknown; otherwise always between 0 and 100.
     */
    private volatile Integer batteryLevel;
    private boolean charging;
    /**
     * Starts at -1,200,000 ms so the first low-battery check passes for any non-negative clock.
     */
    private long lastLowReportTime = -LOW_BATTERY_INTERVAL_MS;
    /**
     * A set, so a listener is held once; notification order is unspecified.
     */
    private final Set listeners = new HashSet<>();

    // When registering low and battery level listeners, have an option to
    // immediately notify the listeners upon registration. Note that if the
    // battery is low, onLowBattery() will be invoked along with
    // onBatteryLevelChanged().
    public synchronized void addListener(BatteryListener listener, boolean updateNow)
    {
        if (!listeners.contains(listener))
        {
            // A duplicate is not added again, but updateNow still notifies it.
            listeners.add(listener);
        } else
        {
            Log.w("VrCtl.BatteryState", "Request to register already" +
                    " registered battery level listener " + listener);
        }
        if (updateNow)
        {
            listener.onBatteryLevelChanged();
            // Notifies every listener of low battery, not just this one, and restarts the 20
            // minute interval.
            reportLowBattery();
        }
    }

    public synchronized void setBatteryLevel(Integer batteryLevel)
    {
        // Accepts null or 0 to 100 inclusive; anything else leaves state unchanged.
        if (batteryLevel != null && (batteryLevel.compareTo(0) < 0
                || batteryLevel.compareTo(100) > 0))
        {
            Log.w("VrCtl.BatteryState", "Invalid battery level provided: " + batteryLevel);
            return;
        }

        // Null means state unknown
        boolean levelChanged = (batteryLevel != null &&
                !batteryLevel.equals(this.batteryLevel)) || (this.batteryLevel != null
                && !this.batteryLevel.equals(batteryLevel));
        if (levelChanged)
        {
            if (batteryLevel == null)
            {   // Battery state unknown. Not charging.
                charging = false;
            } else if (this.batteryLevel != null)
            {
                if (this.batteryLevel.compareTo(batteryLevel) < 0)
                {   // Battery level increased. Assume it's charging.
                    charging = true;
                } else
                {   // Battery level decreased. Assume it's discharging.
                    charging = false;
                }
            }

            this.batteryLevel = batteryLevel;
            // Throttled to once per 20 minutes on this path; levels above 20 never report even
            // when the interval has passed.
            if (batteryLevel != null && (SystemClock.elapsedRealtime()
                    - lastLowReportTime) >= LOW_BATTERY_INTERVAL_MS)
            {
                reportLowBattery();
            }
            // Listeners run while this object's monitor is held.
            for (BatteryListener listener : (Set<BatteryListener>) listeners)
            {
                listener.onBatteryLevelChanged();
            }
        }
    }

    public synchronized void removeListener(BatteryListener listener)
    {
        if (listeners.contains(listener))
        {
            listeners.remove(listener);
        } else
        {
            Log.w("VrCtl.BatteryState", "Request to unregister unknown " +
                    "battery level listener " + listener);
        }
    }

    public synchronized Integer getBatteryLevel()
    {
        return batteryLevel;
    }

    public synchronized boolean isCharging()
    {
        return charging;
    }

    public synchronized void reportLowBattery()
    {
        // Range 0 to 20 inclusive; the setter already rules out negatives.
        if (batteryLevel != null && batteryLevel.compareTo(0) >= 0
                && batteryLevel.compareTo(LOW_BATTERY_THRESHOLD) <= 0)
        {
            long currentTime = SystemClock.elapsedRealtime();
            lastLowReportTime = currentTime;
            for (BatteryListener listener : (Set<BatteryListener>) listeners)
            {
                listener.onLowBattery(batteryLevel);
            }
        }
    }
}
