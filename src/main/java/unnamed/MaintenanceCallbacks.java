package unnamed;

/**
 * Subscriber for the maintenance messages.
 */
public interface MaintenanceCallbacks {
    /** Callback to get notified about maintenance state. */
    void onConnected();
    /**
     * Called after the owner's service handle has been set to null.
     */
    void onDisconnected();

    /** Provides received message. */
    void onMessage(MaintenanceEvent event);
}
