package unnamed;

import com.google.vr.vrcore.controller.ControllerService;

/**
 * Hands a controller state value over to the service's updateControllerState on whichever thread
 * runs this task.
 */
public final class ServiceStateTask implements Runnable {
  private ControllerService service;
  
  private int state;
  
  public ServiceStateTask(ControllerService service, int state) {
    this.service = service;
    this.state = state;
  }
  
  @Override
  public final void run() {
    this.service.updateControllerState(this.state);
  }
}
