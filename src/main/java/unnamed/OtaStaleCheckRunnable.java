/*
 * When run, ends OtaService with error 2 if the service is still idle. The check and the finish
 * happen under the same state lock, so the state cannot change between them.
 */
package unnamed;

import android.util.Log;

import com.google.vr.vrcore.daydream.OtaService;

public final class OtaStaleCheckRunnable implements Runnable {
  private final OtaService service;

  @Override
  public final void run() {
    OtaService otaService = this.service;
    synchronized (otaService.stateLock) {
      if (otaService.isIdle()) {
        Log.w("VrCtl.OtaService", "OtaService is now stale. Destroying.");
        otaService.finishWithError(2);
      }
    }
  }

  public OtaStaleCheckRunnable(OtaService otaService) {
    this.service = otaService;
  }
}
