package unnamed;

import com.google.vr.vrcore.controller.ControllerService;

import java.util.concurrent.CountDownLatch;

/**
 * Stops and drops the service's driver if there is one. It then counts down the latch in every
 * case, so a thread waiting for shutdown is released even when no driver exists.
 */
public final class ShutdownTask2 implements Runnable {
  private CountDownLatch latch;
  
  private ControllerService service;
  
  public ShutdownTask2(ControllerService service, CountDownLatch latch) {
    this.service = service;
    this.latch = latch;
  }
  
  @Override
  public final void run() {
    if (this.service.driver != null) {
      this.service.driver.stop();
      this.service.driver = null;
    } 
    this.latch.countDown();
  }
}
