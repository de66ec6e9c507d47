/*
 * Starts the firmware transfer once the controller is connected. Under the state lock it returns
 * early if the service has already finished, and otherwise sets state 1, which OtaRebootRunnable
 * later advances to 2. It then logs the start, moves the service to the foreground with a critical
 * notification, and hands the chunked payload to the controller.
 */
package unnamed;

import android.util.Log;

import com.google.vr.vrcore.daydream.OtaService;

public final class OtaTransferStartRunnable implements Runnable {
  final OtaService service;
  final ChunkedPayload payload;

  public OtaTransferStartRunnable(OtaService otaService, ChunkedPayload chunkedPayload) {
    this.service = otaService;
    this.payload = chunkedPayload;
  }

  @Override
  public final void run() {
    Log.i("VrCtl.OtaService", "Connected to controller, initiating OTA transfer (with service foreground).");
    synchronized (this.service.stateLock) {
      if (this.service.isFinished()) {
        int errorCode = this.service.getErrorCode();
        StringBuilder sb = new StringBuilder(72);
        sb.append("OTA transfer error: OtaService is already completed, status: ");
        sb.append(errorCode);
        String sb2 = sb.toString();
        Log.e("VrCtl.OtaService", sb2);
        return;
      }
      this.service.state = 1;
    }
    this.service.eventLogger.logEvent(DaydreamEventType.VRCORE_CONTROLLER_OTA_DATA_TRANSFER_STARTED.code, this.service.buildDurationEvent());
    OtaService otaService = this.service;
    NotificationBuilder createNotification = otaService.createNotification(otaService.getString(2131755350), otaService.getString(2131755353));
    NotificationHelper.markCritical(createNotification);
    // Foreground status is taken before the transfer begins so it covers the whole transfer. Id 1
    // matches the id that OtaFailureRunnable passes to notifyCritical.
    otaService.startForeground(1, createNotification.build());
    if (!this.service.suotaController.startTransfer(this.payload)) {
      this.service.finishWithError(4);
    }
  }
}
