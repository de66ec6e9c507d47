/*
 * Ends an OTA run with a status code. It posts a critical notification whose message depends on
 * the code and forwards the code to the update callback if one is registered. It then releases
 * resources and stops the service.
 */
package unnamed;

import com.google.vr.vrcore.daydream.OtaService;

public final class OtaFailureRunnable implements Runnable {
  private final OtaService service;
  private final int code;

  public OtaFailureRunnable(OtaService otaService, int i) {
    this.service = otaService;
    this.code = i;
  }

  @Override
  public final void run() {
    NotificationBuilder createNotification;
    OtaService otaService = this.service;
    int i = this.code;
    // All three messages share one title: one message is for non-error codes, one for error code
    // 3, and one for every other error code.
    if (!OtaStatusUtils.isErrorStatus(i)) {
      createNotification = otaService.createNotification(otaService.getString( 2131755350),  otaService.getString( 2131755338));
    } else if (i != 3) {
      createNotification = otaService.createNotification(otaService.getString( 2131755350),  otaService.getString( 2131755342));
    } else {
      createNotification = otaService.createNotification(otaService.getString( 2131755350),  otaService.getString( 2131755348));
    }
    otaService.otaNotifier.notifyCritical(1, createNotification);
    ScalarCallback scalarCallback = otaService.updateRequest;
    if (scalarCallback != null) {
      scalarCallback.onIntValue(i);
    }
    otaService.releaseResources();
    otaService.stopSelf();
  }
}
