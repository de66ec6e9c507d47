/*
 * Runs after the firmware transfer finishes. It moves OtaService to state 2 under the state lock,
 * asks the controller to reboot, logs the transfer success and arms a 30-second reconnect timeout.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import com.google.vr.vrcore.daydream.OtaService;

public final class OtaRebootRunnable implements Runnable {
  final OtaService service;
  final Handler handler;

  public OtaRebootRunnable(OtaService otaService, Handler handler2) {
    this.service = otaService;
    this.handler = handler2;
  }

  @Override
  public final void run() {
    Log.i("VrCtl.OtaService", "Firmware sent successfully, rebooting.");
    synchronized (this.service.stateLock) {
      // A service that has already finished keeps its status; this path only logs that status and
      // returns.
      if (this.service.isFinished()) {
        int errorCode = this.service.getErrorCode();
        StringBuilder sb = new StringBuilder(72);
        sb.append("Rebooting stage error, OtaService already completed, status: ");
        sb.append(errorCode);
        String sb2 = sb.toString();
        Log.e("VrCtl.OtaService", sb2);
        return;
      }
      this.service.state = 2;
    }
    OtaService otaService = this.service;
    boolean reboot = otaService.suotaController.reboot(otaService.vrCoreApplication.getComponent().getNativeHandle());
    if (!reboot) {
      Log.e("VrCtl.OtaService", "Failed to reboot controller.");
      // A failed reboot request ends the run with error 4, and no timeout is armed.
      this.service.finishWithError(4);
      return;
    }
    this.service.eventLogger.logEvent(DaydreamEventType.VRCORE_CONTROLLER_OTA_DATA_TRANSFER_SUCCESS.code, this.service.buildDurationEvent());
    this.handler.postDelayed(this.service.connectTimeoutRunnable, 30000L);
  }
}
