package unnamed;

import com.google.vr.vrcore.application.VrCoreApplication;
import com.google.vr.vrcore.capture.cast.CastPresentationService;

/** A runnable that logs the stop-casting-on-doff event and stops casting. */
public final class CastStopRunnable implements Runnable {
  private final CastPresentationService service;

  public CastStopRunnable(CastPresentationService service) {
    this.service = service;
  }

  @Override
  public final void run() {
    CastPresentationService service = this.service;
    DaydreamEventType event = DaydreamEventType.VRCORE_CAPTURE_STOP_CASTING_ON_DOFF;
    // The event is logged before casting stops. stopService is static, so the service is used only
    // to reach the application's event logger.
    VrCoreApplication.fromService(service).eventLogger.log(event);
    CastPresentationService.stopService();
  }
}
