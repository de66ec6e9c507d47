/*
 * Simulates an OTA transfer: it raises progress by 0.01 every 100 ms, reports each step to
 * OtaService, and ends the run 500 ms after the target is reached.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import com.google.vr.vrcore.daydream.OtaService;

public final class OtaSimulator {
  /**
   * new Handler() binds to the constructing thread's Looper, so every simulated step and the end
   * runnable run on that thread.
   */
  public final Handler handler = new Handler();
  public final OtaService service;
  public final int targetCode;
  private final float targetProgress;
  public float simulatedProgress;

  public OtaSimulator(OtaService service, int targetCode) {
    this.service = service;
    this.targetCode = targetCode;
    // Error outcomes stop the simulated transfer halfway.
    if (OtaStatusUtils.isErrorStatus(targetCode)) {
      targetProgress = 0.5F;
    } else {
      targetProgress = 1.0F;
    }
  }

  public final void advanceSimulation() {
    this.simulatedProgress += 0.01F;
    this.service.onProgress(this.simulatedProgress);
    float f = this.simulatedProgress;
    // With a success target of 1.0 this takes about 100 steps, roughly ten seconds; an error
    // outcome stops near 0.5 after about 50 steps.
    if (f >= this.targetProgress) {
      Log.i("VrCtl.OtaService", "Ending OTA simulation.");
      this.handler.postDelayed(new OtaSimulationEndRunnable(this), 500L);
      return;
    }
    StringBuilder sb = new StringBuilder(40);
    sb.append("Updating OTA simulation: ");
    sb.append(f);
    String sb2 = sb.toString();
    Log.i("VrCtl.OtaService", sb2);
    this.handler.postDelayed(this::advanceSimulation, 100);
  }
}
