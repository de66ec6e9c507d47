/*
 * Timeout action for a controller that disconnected unexpectedly. When run, it logs the timeout
 * and ends the OTA through finishOta with status 4.
 */
package unnamed;

import android.util.Log;

import com.google.vr.vrcore.daydream.OtaService;

public final class UnintentionalDisconnectRunnable implements Runnable {
  private final OtaService service;

  @Override
  public final void run() {
    OtaService otaService = this.service;
    Log.e("VrCtl.OtaService", "Timeout waiting for controller to reconnect after an unintentional disconnect.");
    otaService.finishOta(4);
  }

  public UnintentionalDisconnectRunnable(OtaService otaService) {
    this.service = otaService;
  }
}
