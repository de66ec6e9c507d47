package unnamed;

import android.os.SystemClock;

import com.google.vr.vrcore.controller.ControllerService;

/**
 * Sets the service's timeout deadline to 15 seconds past the current elapsed-realtime clock, which
 * also counts time spent asleep. ActiveComponentTask clears the deadline to -1.
 */
public final class TimeoutExtendTask implements Runnable {
  private ControllerService service;
  
  public TimeoutExtendTask(ControllerService service) {
    this.service = service;
  }
  
  @Override
  public final void run() {
    this.service.timeoutDeadline = SystemClock.elapsedRealtime() + 15000L;
  }
}
