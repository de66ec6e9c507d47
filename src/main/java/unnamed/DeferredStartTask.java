/*
 * Clears the service's timeoutScheduled flag, then asks serviceRestarter to stop the service. The
 * serviceStopRequested flag means this happens at most once, however many times the task runs.
 */
package unnamed;

import com.google.vr.vrcore.controller.ControllerService;

public final class DeferredStartTask implements Runnable {
  private ControllerService service;
  
  public DeferredStartTask(ControllerService service) {
    this.service = service;
  }
  
  @Override
  public final void run() {
    this.service.timeoutScheduled = false;
    ControllerService controllerService = this.service;
    if (!controllerService.serviceStopRequested) {
      controllerService.serviceStopRequested = true;
      controllerService.serviceRestarter.stopService(controllerService);
    } 
  }
}
