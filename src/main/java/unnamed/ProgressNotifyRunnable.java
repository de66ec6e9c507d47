/*
 * Delivers a float progress value to OtaService's update callback when run, and drops the value if
 * no callback is registered.
 */
package unnamed;

import com.google.vr.vrcore.daydream.OtaService;

public final class ProgressNotifyRunnable implements Runnable {
  final OtaService service;
  final float progress;

  public ProgressNotifyRunnable(OtaService otaService, float f) {
    this.service = otaService;
    this.progress = f;
  }

  @Override
  public final void run() {
    ScalarCallback scalarCallback = this.service.updateRequest;
    if (scalarCallback != null) {
      scalarCallback.onFloatValue(this.progress);
    }
  }
}
