package unnamed;

import android.util.Log;

import com.google.vr.vrcore.controller.ControllerService;

/**
 * Clears a ControllerManager error by reconnecting. It acts only when the service still has a
 * driver, and it runs on that manager's worker thread. State 3 (disposed) throws, state 2 leads to
 * connect(), and any other state logs a warning and does nothing.
 */
public final class ErrorClearTask implements Runnable {
  private ControllerService service;
  
  public ErrorClearTask(ControllerService service) {
    this.service = service;
  }
  
  @Override
  public final void run() {
    if (this.service.driver != null) {
      ControllerManager controllerManager = this.service.driver;
      controllerManager.checkWorkerThread();
      if (controllerManager.state == 3)
        throw new IllegalStateException("ControllerManager is disposed. It can no longer be used."); 
      if (controllerManager.state != 2) {
        Log.w(ControllerManager.TAG, "No error state to clear.");
      } else {
        controllerManager.connect();
      } 
    } 
  }
}
