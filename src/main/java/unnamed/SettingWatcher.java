/*
 * Watches the host's driver name. On each change notification it compares the current name with
 * the cached one, calls the callback only when they differ, and then updates the cache.
 */
package unnamed;

/**
 * Monitors changes to the underlying setting for the current driver.
 */
public final class SettingWatcher extends ListenerHandle {
    public final Object lock = new Object();
    final VrSettings host;
    public SensorLoggingListener callback;
    public String lastValue;

    public SettingWatcher(VrSettings host, SensorLoggingListener callback) {
        this.host = host;
        this.callback = callback;
        this.lastValue = host.getDriverName();
    }

    @Override
    public final void onSettingChanged(String key) {
        String driverName = this.host.getDriverName();
        String lastValue = this.lastValue;
        // Equal names, including both null, return early; null on one side only counts as a
        // change.
        if (driverName != null ? driverName.equals(lastValue) : lastValue != null ? lastValue.equals(null) : true) {
            return;
        }
        // The lock is shared with SettingsRegistrationTask; while callback is null, the cache is
        // not updated, so later changes still compare against the old name.
        synchronized (this.lock) {
            SensorLoggingListener callback = this.callback;
            if (callback != null) {
                callback.onSettingsChanged();
                this.lastValue = driverName;
            }
        }
    }
}
