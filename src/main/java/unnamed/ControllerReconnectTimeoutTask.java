package unnamed;

import android.util.Log;

import com.google.vr.vrcore.daydream.OtaService;

/**
 * Runnable called when the controller fails to connect quickly enough at the start of the OTA, or
 * to reconnect after the OTA reboot.
 */
public final class ControllerReconnectTimeoutTask implements Runnable {
  
  // Class: ControllerReconnectTimeoutTask
  public ControllerReconnectTimeoutTask(OtaService paramOtaService) {

    this.service = paramOtaService;
  }
  
  @Override
  public final void run() {

    Log.e(OtaService.TAG, "Timeout waiting for Controller to connect or to reconnect after post-OTA reboot.");
    // Ends the OTA with status 5; it only logs and finishes, without checking connection state.
    this.service.finishOta(5);
  }

  private OtaService service;

}
