package unnamed;

import com.google.vr.vrcore.daydream.OtaService;

/**
 * Ends the simulated OTA with the simulator's target code.
 */
final class OtaSimulationEndRunnable implements Runnable {
  private final OtaSimulator simulator;

  @Override
  public final void run() {
    OtaSimulator otaSimulator = this.simulator;
    // A simulated success ends as a completed update, as a real one does after its reconnect.
    if (!OtaStatusUtils.isErrorStatus(otaSimulator.targetCode)) {
      otaSimulator.service.otaState = OtaService.STATE_COMPLETED;
    }
    otaSimulator.service.finishOta(otaSimulator.targetCode);
  }

  public OtaSimulationEndRunnable(OtaSimulator otaSimulator) {
    this.simulator = otaSimulator;
  }
}
