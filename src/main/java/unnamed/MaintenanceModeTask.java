/*
 * Switches the controller service between maintenance mode and normal mode. It records the mode in
 * serviceStopping. Entering maintenance cancels the pending idleRunnable, stops the driver and
 * drops it. Leaving maintenance starts a driver through startDriverIfNeeded.
 */
package unnamed;

import android.util.Log;

import com.google.vr.vrcore.controller.ControllerService;

public final class MaintenanceModeTask implements Runnable {
  private boolean maintenanceMode;
  
  private ControllerService service;
  
  public MaintenanceModeTask(ControllerService service, boolean maintenanceMode) {
    this.service = service;
    this.maintenanceMode = maintenanceMode;
  }
  
  @Override
  public final void run() {
    ControllerService controllerService = this.service;
    boolean maintenance = this.maintenanceMode;
    String modeName = String.valueOf(maintenance ? "MAINTENANCE MODE" : "NORMAL MODE");
    if (modeName.length() != 0) {
      "Controller is now in ".concat(modeName);
    } else {
      new String("Controller is now in ");
    } 
    // The flag is set before the driver check, so it changes even when there is no driver.
    controllerService.serviceStopping = maintenance;
    if (maintenance) {
      if (controllerService.driver == null) {
        Log.w(ControllerService.logTag, "ControllerManager was already destroyed.");
        return;
      } 
      // The idle callback is removed before the driver stops, so it cannot run against a driver
      // that is being torn down.
      controllerService.workHandler.removeCallbacks(controllerService.idleRunnable);
      controllerService.driver.stop();
      controllerService.driver = null;
      return;
    } 
    controllerService.startDriverIfNeeded();
  }
}
