/*
 * Device contract: applies maintenance requests, reports info, resets, and takes a setup callback.
 */
package unnamed;

public interface ControllerDevice2 {
    boolean applyRequest(MaintenanceRequest maintenanceRequest);

    ControllerDevice getInfo();

    void reset();

    void setListener(SetupCallback setupCallback);
}
