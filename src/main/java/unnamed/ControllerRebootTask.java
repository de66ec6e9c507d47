package unnamed;

import android.os.Handler;
import android.util.Log;

import com.google.vr.vrcore.daydream.OtaService;

/** Runnable to reboot the controller after receiving firmware. */
public final class ControllerRebootTask implements Runnable {
  
  // Class: ControllerRebootTask
  public ControllerRebootTask(OtaService paramOtaService, Handler paramHandler) {
    
    this.service = paramOtaService;
    this.handler = paramHandler;
  }
  
  @Override
  public final void run() {

    Log.i(OtaService.TAG, "Firmware sent successfully, rebooting.");
    this.service.otaState = OtaService.STATE_REBOOTING;
    SuotaController driver = this.service.otaController;
    // The post-reboot sleep comes from the controller_ota_post_reboot_sleep_millis flag, read as a
    // Long.
    long sleepMillis = ((Long)this.service.application.getAppSettings().longFlags.get("controller_ota_post_reboot_sleep_millis").get()).longValue();
    // Rebooting needs an empty driver queue; otherwise it counts as failure. Only the started
    // reboot operation decides success.
    boolean rebootStarted = driver.reboot(sleepMillis);
    
    if(!rebootStarted) {
      Log.e(OtaService.TAG, "Failed to reboot controller.");
      this.service.finishOta(4);
    } else {
      this.service.eventLogger.logEvent(7056, this.service.buildDurationEvent());
      // On success, timeoutTask runs after 30 seconds unless it is removed from the handler first.
      this.handler.postDelayed(this.service.timeoutTask, 30000L);
    }
  }
  
  private OtaService service;
  
  private Handler handler;
}
