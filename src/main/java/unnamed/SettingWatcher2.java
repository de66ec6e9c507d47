/*
 * Listener handle that calls back only when legacy headset mode actually flips. Each change is
 * compared with the state cached at construction or at the last notification.
 */
package unnamed;

public final class SettingWatcher2 extends ListenerHandle {
    final VrSettings settings;
    private final SensorLoggingListener callback;
    private boolean cachedState;

    public SettingWatcher2(VrSettings settings, SensorLoggingListener callback) {
        super();
        this.settings = settings;
        this.callback = callback;
        cachedState = settings.isLegacyModeEnabled();
    }

    @Override
    public void onSettingChanged(String key) {
        boolean newState = this.settings.isLegacyModeEnabled();
        if (this.cachedState == newState) {
            // Changes to other keys, and writes that keep the same value, are dropped here.
            return;
        }
        this.cachedState = newState;
        this.callback.onSettingsChanged();
    }
}
