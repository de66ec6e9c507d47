package unnamed;

/**
 * Told when a watched VR setting changes; VrSettings.registerListener takes one.
 */
public interface SensorLoggingListener {
    void onSettingsChanged();
}
