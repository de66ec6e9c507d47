package unnamed;

import com.google.vr.vrcore.controller.ControllerService;

/**
 * Runs on the work thread, counts one bound client fewer (never below zero) and refreshes the
 * timeout schedule. It undoes RestartTask's increment.
 */
public final class ServiceTickTask implements Runnable {
  private ControllerService service;
  
  public ServiceTickTask(ControllerService service) {
    this.service = service;
  }
  
  @Override
  public final void run() {
    ControllerService controllerService = this.service;
    controllerService.checkWorkThread();
    // Extra ticks leave the count at 0 rather than making it negative.
    if (controllerService.boundClientCount > 0)
      controllerService.boundClientCount--; 
    controllerService.updateTimeoutSchedule();
  }
}
