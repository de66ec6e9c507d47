/*
 * Listener handle that ignores which key changed and calls its callback on every setting change.
 */
package unnamed;

final class CallbackListener extends ListenerHandle {
    public CallbackListener(SensorLoggingListener callback) {
        this.callback = callback;
    }

    private final SensorLoggingListener callback;

    @Override
    public void onSettingChanged(String key) {
        callback.onSettingsChanged();
    }
}
