package unnamed;

/**
 * Callback to be notified of controller setup events.
 */
public interface SetupCallback {

    /**
     * Called with the outcome of a controller setup attempt.
     */
    void onSetupResult(MaintenanceEvent maintenanceEvent);
}
