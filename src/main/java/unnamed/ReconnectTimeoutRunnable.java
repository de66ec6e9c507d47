/*
 * Timeout action that, when run, logs that the controller did not reconnect after the post-OTA
 * reboot and ends OtaService with error 5.
 */
package unnamed;

import android.util.Log;

import com.google.vr.vrcore.daydream.OtaService;

public final class ReconnectTimeoutRunnable implements Runnable {
  private final OtaService service;

  @Override
  public final void run() {
    OtaService otaService = this.service;
    Log.e("VrCtl.OtaService", "Timeout waiting for controller to reconnect after post-OTA reboot.");
    otaService.finishWithError(5);
  }

  public ReconnectTimeoutRunnable(OtaService otaService) {
    this.service = otaService;
  }
}
