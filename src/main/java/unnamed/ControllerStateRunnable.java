/*
 * Carries an integer state to OtaService's update-request callback, so the value can be posted and
 * delivered later through that callback's onIntValue.
 */
package unnamed;

import com.google.vr.vrcore.daydream.OtaService;

public final class ControllerStateRunnable implements Runnable {
  private final OtaService service;
  private final int state;

  @Override
  public final void run() {
    OtaService otaService = this.service;
    int i = this.state;
    otaService.updateRequest.onIntValue(i);
  }

  public ControllerStateRunnable(OtaService otaService, int i) {
    this.service = otaService;
    this.state = i;
  }
}
