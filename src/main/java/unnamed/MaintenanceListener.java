package unnamed;

/**
 * Told when controller maintenance mode (a firmware update or pairing holding a maintenance lock)
 * starts or ends.
 */
public interface MaintenanceListener {
    void onMaintenanceModeChanged(boolean enabled);
}
