/*
 * Tracks the controller battery level and a set of maintenance locks, and passes changes to both
 * to listener sets. setBatteryLevel checks each new level, infers charging from the direction of
 * change, and notifies every level listener, adding a low battery report at most once per 20
 * minutes. acquireMaintenanceLock adds locks and MaintenanceLock.release removes them; when the
 * lock set goes from empty to non-empty, or back to empty, the maintenance listeners are told that
 * maintenance mode turned on or off. Lock operations must run on the main thread, while the
 * listener and level methods synchronize on the monitor.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class BatteryMonitor {
    public static final String TAG = BatteryMonitor.class.getSimpleName();
    /**
     * Levels at or below this value count as low, and the comparison is inclusive, so a level of
     * exactly 20 is reported.
     */
    private static Integer LOW_BATTERY_THRESHOLD = 20;

    public volatile ControllerInfo batteryStatusSource;
    /**
     * Public because MaintenanceLock removes itself from this set directly; the set has no
     * synchronization and depends on the main thread checks.
     */
    public Set<MaintenanceLock> maintenanceLocks;
    public Set<MaintenanceListener> maintenanceLockListeners;
    private volatile Integer batteryLevel;
    private boolean charging;
    private Set<BatteryLevelListener> batteryLevelListeners;
    private Set<BatteryStateListener> batteryStateListeners;
    // Starts one full report interval (20 minutes) in the past so the first low battery report is not suppressed.
    private long lastLowBatteryReportMillis = -1200000L;

    public BatteryMonitor() {
        this.maintenanceLocks = new HashSet();
        this.maintenanceLockListeners = new HashSet();
        this.batteryLevelListeners = new HashSet();
        this.batteryStateListeners = new HashSet();
    }

    /**
     * A repeated id still returns a new lock, and MaintenanceLock keeps identity equality, so each
     * call needs its own release. Listeners hear true only when this lock turns an empty set
     * non-empty.
     */
    public final MaintenanceLock acquireMaintenanceLock(String id) {
        MaintenanceLock lock;
        checkMainThread();
        new StringBuilder(String.valueOf(id).length() + 29).append("Maintenance lock requested: ")
                .append(id);
        boolean wasCleared = this.maintenanceLocks.isEmpty();
        lock = new MaintenanceLock(this, id);
        this.maintenanceLocks.add(lock);
        logMaintenanceLocks();
        if (wasCleared) {
            for (MaintenanceListener maintenanceListener : this.maintenanceLockListeners) {
                maintenanceListener.onMaintenanceModeChanged(true);
            }
        }
        return lock;
    }

    /**
     * A duplicate registration only logs a warning, and the set still holds one entry. With
     * getCurrentValue the listener gets an immediate onBatteryChanged. If the level is known and
     * at most 20, it also gets an onBatteryLow, and that restarts the 20 minute window, which
     * delays the next low report to every other listener.
     */
    public final synchronized void registerBatteryLevelListener(BatteryLevelListener listener,
            boolean getCurrentValue) {
        if (this.batteryLevelListeners.contains(listener)) {
            Log.w(TAG, new StringBuilder(String.valueOf(listener).length() + 62)
                    .append("Request to register already registered battery level listener ")
                    .append(listener).toString());
        } else {
            this.batteryLevelListeners.add(listener);
        }
        if (getCurrentValue) {
            Integer orgBatteryLevel = this.batteryLevel;
            listener.onBatteryChanged();
            if (this.batteryLevel != null
                    && this.batteryLevel.compareTo(LOW_BATTERY_THRESHOLD) <= 0) {
                this.lastLowBatteryReportMillis = SystemClock.elapsedRealtime();
                listener.onBatteryLow(this.batteryLevel);
            }
        }
    }

    public final synchronized void unregisterBatteryLevelListener(BatteryLevelListener listener) {
        if (this.batteryLevelListeners.contains(listener)) {
            new StringBuilder(String.valueOf(listener).length() + 35)
                    .append("Unregister battery level listener: ").append(listener);
            this.batteryLevelListeners.remove(listener);
        } else {
            Log.w(TAG, new StringBuilder(String.valueOf(listener).length() + 53)
                    .append("Request to unregister unknown battery level listener ")
                    .append(listener).toString());
        }
    }

    public final synchronized void addBatteryStateListener(BatteryStateListener listener) {
        this.batteryStateListeners.add(listener);
    }

    public final synchronized void removeBatteryStateListener(BatteryStateListener listener) {
        this.batteryStateListeners.remove(listener);
    }

    public final synchronized Integer getBatteryLevel() {
        return this.batteryLevel;
    }

    /** True while a connected controller's info is set (ControllerService clears it on any other state). */
    public final boolean isConnected() {
        return this.batteryStatusSource != null;
    }

    public final synchronized boolean isCharging() {
        return this.charging;
    }

    /**
     * Values outside 0..100 are dropped without notice, while null is accepted and marks the level
     * unknown. Listeners are called only when the level actually changes, including a change to or
     * from null.
     */
    public final synchronized void setBatteryLevel(Integer newBatteryLevel) {
        if (newBatteryLevel == null || (newBatteryLevel.compareTo(Integer.valueOf(0)) >= 0
                && newBatteryLevel.compareTo(Integer.valueOf(100)) <= 0)) {
            new StringBuilder(String.valueOf(newBatteryLevel).length() + 25)
                    .append("Battery level is set to: ").append(newBatteryLevel);
            if ((newBatteryLevel != null && !newBatteryLevel.equals(this.batteryLevel))
                    || (this.batteryLevel != null && !this.batteryLevel.equals(newBatteryLevel))) {
                boolean reportBatteryLow = false;
                // Charging is inferred only when both the old and new levels are known: 40 then 42
                // sets it true, and 42 then 41 sets it false. A move to or from null leaves it as
                // it was.
                if (!(newBatteryLevel == null || this.batteryLevel == null)) {
                    if (this.batteryLevel.compareTo(newBatteryLevel) < 0) {
                        this.charging = true;
                    } else {
                        this.charging = false;
                    }
                }
                this.batteryLevel = newBatteryLevel;
                if (newBatteryLevel != null) {
                    // elapsedRealtime keeps counting through deep sleep and ignores wall clock
                    // changes. Example: a report at 1,000,000 ms blocks a level of 17 that arrives
                    // at 1,600,000 ms and allows one that arrives at 2,200,000 ms.
                    long currentTimeMillis = SystemClock.elapsedRealtime();
                    // Low battery is reported at most once every 20 minutes.
                    if (newBatteryLevel.compareTo(LOW_BATTERY_THRESHOLD) <= 0
                            && currentTimeMillis - this.lastLowBatteryReportMillis
                            >= 1200000L) {
                        reportBatteryLow = true;
                    }
                    if (reportBatteryLow) {
                        new StringBuilder(String.valueOf(newBatteryLevel).length() + 91)
                                .append("report battery low: ").append(newBatteryLevel)
                                .append(" Last reported: ").append(this.lastLowBatteryReportMillis)
                                .append(" current time: ").append(currentTimeMillis);
                        this.lastLowBatteryReportMillis = currentTimeMillis;
                    }
                }
                // Each listener gets onBatteryChanged and then, in the same pass, onBatteryLow.
                // All of these calls run while the monitor lock is held.
                for (BatteryLevelListener listener : this.batteryLevelListeners) {
                    listener.onBatteryChanged();
                    if (reportBatteryLow) {
                        listener.onBatteryLow(newBatteryLevel);
                    }
                }
            }
        }
    }

    /**
     * Passes the given status and charging flag straight through; it neither reads nor updates the
     * level and charging fields that setBatteryLevel keeps.
     */
    public final synchronized void notifyBatteryStateListeners(int batteryStatus,
            boolean isCharging) {
        // Iterating over a copy lets a listener add or remove state listeners inside its callback
        // without disturbing this loop.
        Set batteryStateListeners = new HashSet(this.batteryStateListeners);
        Iterator it = batteryStateListeners.iterator();
        while (it.hasNext()) {
            ((BatteryStateListener) it.next())
                    .onBatteryStateChanged(batteryStatus, isCharging);
        }
    }

    final void logMaintenanceLocks() {
        new StringBuilder(23).append(this.maintenanceLocks.size()).append(" locks left.");
        for (MaintenanceLock lock : this.maintenanceLocks) {
            new StringBuilder(String.valueOf(lock).length() + 4).append("  * ")
                    .append(lock);
        }
    }

    /**
     * Compares the main Looper with the calling thread's Looper; a thread that has no Looper gets
     * null here and so also fails.
     */
    public static void checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(
                    "This function can only be used from the main thread.");
        }
    }
}
