/*
 * A named token whose presence in BatteryMonitor's lock set keeps maintenance mode on. Releasing
 * it removes it from the set and, when the set becomes empty, tells every maintenance listener
 * that maintenance mode ended. A lock that is never released is removed the same way when finalize
 * runs. equals is not overridden, so two locks with the same name are separate entries.
 */
package unnamed;

import android.util.Log;

public final class MaintenanceLock {
    private BatteryMonitor manager;
    private String name;
    private boolean released;

    MaintenanceLock(BatteryMonitor manager, String name) {
        this.manager = manager;
        this.name = name;
    }

    /**
     * Only the first call does anything, and later calls return at once. The released flag is set
     * even when the lock was not in the set, so the warning is logged at most once.
     */
    public final void release() {
        if (!this.released) {
            BatteryMonitor.checkMainThread();
            if (!this.manager.maintenanceLocks.contains(this)) {
                Log.w(BatteryMonitor.TAG, new StringBuilder(String.valueOf(this).length() + 45)
                        .append("Unknown maintenance lock: ").append(this)
                        .append(". Already released?").toString());
            } else {
                this.manager.maintenanceLocks.remove(this);
                new StringBuilder(String.valueOf(this).length() + 27)
                        .append("Maintenance lock RELEASED: ").append(this);
                this.manager.logMaintenanceLocks();
                // Listeners hear false only when this removal empties the set; any other lock
                // still held keeps maintenance mode on.
                if (this.manager.maintenanceLocks.isEmpty()) {
                    for (MaintenanceListener listener : this.manager.maintenanceLockListeners) {
                        listener.onMaintenanceModeChanged(false);
                    }
                }
            }
            this.released = true;
        }
    }

    @Override
    public final String toString() {
        // Example: a lock named ota prints as [MaintenanceLock:ota], and a null name prints as
        // [MaintenanceLock:null].
        String valueOf = String.valueOf(this.name);
        return new StringBuilder(valueOf.length() + 18).append("[MaintenanceLock:")
                .append(valueOf).append("]").toString();
    }

    @Override
    protected final void finalize() throws Throwable {
        super.finalize();
        // A lock that was already released skips this cleanup, so only leaked locks are removed
        // here, and the listeners are notified on the finalizer's thread.
        if (!this.released) {
            Log.w(BatteryMonitor.TAG, "MaintenanceLock leaked! (caught in finalize())");
            // Released here without the main thread check, since finalizers run on their own thread.
            if (!this.manager.maintenanceLocks.contains(this)) {
                Log.w(BatteryMonitor.TAG, new StringBuilder(String.valueOf(this).length() + 45)
                        .append("Unknown maintenance lock: ").append(this)
                        .append(". Already released?").toString());
            } else {
                this.manager.maintenanceLocks.remove(this);
                new StringBuilder(String.valueOf(this).length() + 27)
                        .append("Maintenance lock RELEASED: ").append(this);
                this.manager.logMaintenanceLocks();
                if (this.manager.maintenanceLocks.isEmpty()) {
                    for (MaintenanceListener listener : this.manager.maintenanceLockListeners) {
                        listener.onMaintenanceModeChanged(false);
                    }
                }
            }
        }
    }
}
