package unnamed;

import com.google.vr.vrcore.controller.ControllerService;

/**
 * Runs on the work thread, counts one more bound client, refreshes the timeout schedule and then
 * starts a driver if needed. ServiceTickTask does the matching decrement.
 */
public final class RestartTask implements Runnable {
  private ControllerService service;
  
  public RestartTask(ControllerService service) {
    this.service = service;
  }
  
  @Override
  public final void run() {
    ControllerService controllerService = this.service;
    controllerService.checkWorkThread();
    controllerService.boundClientCount++;
    // The schedule is refreshed after the count changes, so it sees the new client.
    controllerService.updateTimeoutSchedule();
    controllerService.startDriverIfNeeded();
  }
}
